/*
 * Pages the user's trial orders into the fragment's data list, and sends cancel and delete
 * requests for single orders. loadOrders keeps pageIndex and refreshCount between calls. A refresh
 * resets to page one and bumps the counter. Each accepted reply appends rows and advances the page
 * until the last one, and stale load-more replies are dropped. Cancel and delete do not touch the
 * list; on success they post an event on the default EventBus so any registered subscriber can
 * react. The repository type is named through getRepositoryClass.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;
import com.obvator.mall.mvp.model.entity.order.TrialOrderItem;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.model.event.DeleteOrderEvent;
import com.obvator.mall.mvp.model.repository.ItemOrderRepository;
import com.obvator.mall.mvp.ui.fragment.TrialOrderFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class TrialOrderPresenter extends AbstractPresenter<TrialOrderFragment, ItemOrderRepository> {

    /**
     * The page to request next, starting at 1. It advances only in an accepted reply that is not
     * the last page, so a failed load-more requests the same page again next time.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public TrialOrderPresenter(TrialOrderFragment trialOrderFragment) {
        super(trialOrderFragment);
    }

    @Override
    protected Class<ItemOrderRepository> getRepositoryClass() {
        return ItemOrderRepository.class;
    }

    /**
     * When refresh is true, loading restarts at page 1. When false, it requests pageIndex as the
     * last accepted reply left it. Calls made while the view is not attached are ignored entirely.
     */
    public void loadOrders(boolean refresh, String keyword, Integer orderStatus) {
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // A snapshot of the counter taken when the request is made. For example, a load-more sent
        // with count 2 is followed by a refresh that makes the count 3; when the load-more reply
        // arrives it sees 2 != 3 and is dropped.
        final int requestRefreshCount = refreshCount;
        repository.pageUserTrialOrder(pageIndex, Page.PAGE_SIZE, keyword, orderStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // The refresh and load-more indicators are set here and cleared in doFinally,
                    // both chosen by the same refresh flag, so each request turns off only the
                    // indicator it turned on.
                    if (refresh) {
                        view.setRefreshing(true);
                    } else {
                        view.setLoadMore(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<TrialOrderItem>>(errorHandler) {
                    @Override
                    public void onNext(Page<TrialOrderItem> page) {
                        // Load-more results are dropped while pageIndex is 1, or when a refresh
                        // started meanwhile. Only a refresh fills the first page.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        // The list object belongs to the view and is mutated in place. The view is
                        // then told which change happened: a full change after a refresh, or an
                        // inserted range after a load-more.
                        List<TrialOrderItem> dataList = view.getDataList();
                        if (refresh) {
                            dataList.clear();
                        }
                        int positionStart = view.getDataList().size();
                        view.getDataList().addAll(page.rows);
                        if (refresh) {
                            // A null entry is appended after the rows when this is the last page
                            // or when the page came back empty. It becomes part of the list
                            // content the view renders.
                            if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                                view.getDataList().add(null);
                            }
                            view.notifyDataChanged();
                        } else {
                            if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                                view.getDataList().add(null);
                            }
                            // The inserted count includes the trailing null when one was added.
                            // For example, with 20 items before and 10 new rows on the last page,
                            // positionStart is 20 and the count is 11.
                            view.notifyItemsInserted(positionStart, view.getDataList().size() - positionStart);
                        }
                        // Example with sumPage 3: a refresh fills page 1 and moves pageIndex to 2,
                        // and a load-more of page 2 moves it to 3. The reply for page 3 equals
                        // sumPage, so load-all-complete is set and pageIndex stays at 3. When
                        // sumPage is 0, the empty state is shown and pageIndex is left unchanged.
                        int sumPage = page.sumPage;
                        if (sumPage == 0) {
                            view.showEmptyState(); // 0页数据说明是空页，展示空页
                        } else if (sumPage == pageIndex || page.rows.isEmpty()) {
                            // 页数与当前页数相等，或最后请求下一页，的返回结果为空，则说明已经全部加载完毕，隐藏加载更多按钮
                            view.showList();
                            view.setLoadMore(false);
                            view.setLoadAllComplete(true);
                        } else {
                            view.showList();
                            ++pageIndex;
                            view.setLoadAllComplete(false);
                        }
                    }
                });
    }

    public void cancelOrder(String orderNo) {
        CancelOrderRequest request = new CancelOrderRequest();
        request.orderNo = orderNo;
        repository.cancelTrialOrder(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The list is not changed here. The event carries only the order number to
                        // whatever is registered on the default bus, and a failed cancel posts
                        // nothing.
                        CancelOrderEvent event = new CancelOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    public void deleteOrder(String orderNo) {
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.userDeleteOrder(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // Same pattern as cancel but with a DeleteOrderEvent; the order stays in
                        // this presenter's list until a subscriber acts on the event.
                        DeleteOrderEvent event = new DeleteOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }
}

/*
 * Drives AllOrderFragment's order screen: paged loading of the user's orders, plus one-shot
 * actions on a single order. loadOrders keeps pageIndex and refreshCount across calls in the same
 * way as the invoice list. A refresh restarts at page 1 and replaces the fragment's order list, a
 * load-more appends the next page, and a null entry marks the last page. The action methods each
 * show a loading dialog while their request runs. On success they either post an EventBus event
 * carrying the order number or call back into the view, and failures go to errorHandler through
 * ErrorHandleSubscriber.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.OrderItem;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.model.event.DeleteOrderEvent;
import com.obvator.mall.mvp.model.event.GetOrderEvent;
import com.obvator.mall.mvp.model.event.RemindOrderEvent;
import com.obvator.mall.mvp.model.repository.ItemOrderRepository;
import com.obvator.mall.mvp.ui.fragment.AllOrderFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class AllOrderPresenter extends AbstractPresenter<AllOrderFragment, ItemOrderRepository> {

    /**
     * Page to request next, starting at 1; it is reset by a refresh and raised in onNext only
     * after a page that is not the last.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public AllOrderPresenter(AllOrderFragment view) {
        super(view);
    }

    /**
     * Loads one page filtered by keyword and orderStatus. With refresh, page 1 replaces the list;
     * otherwise the page is appended.
     */
    public void loadOrders(final boolean refresh, final String keyword, final Integer orderStatus) {
        // Returns before any request or spinner when the view is detached. None of the action
        // methods below make this check.
        if (!isAttached()) {
            return;
        }

        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // Captured per request; if another refresh runs before this load-more reply arrives, the
        // counts differ and the reply is dropped.
        final int requestRefreshCount = refreshCount;
        repository.pageUserOrder(pageIndex, Page.PAGE_SIZE, keyword, orderStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (refresh) {
                        view.setRefreshing(true);
                    } else {
                        view.setLoadMore(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Undoes whichever spinner doOnSubscribe turned on, whether the request
                        // completed, failed or was disposed.
                        if (refresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<OrderItem>>(errorHandler) {

                    @Override
                    public void onNext(Page<OrderItem> result) {
                        // A load-more result that arrives while pageIndex is still 1 is dropped,
                        // because only a refresh fills page 1; so is one requested before a later
                        // refresh.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        List<OrderItem> items = view.getOrderList();
                        if (refresh) {
                            // Clearing waits for the reply, so a failed refresh leaves the old
                            // orders in place.
                            items.clear();
                        }

                        // Insert position for notifyItemsInserted, taken after any clear, so it is
                        // 0 on a refresh.
                        int oldSize = view.getOrderList().size();
                        view.getOrderList().addAll(result.rows);

                        // on the last page a null entry is appended as end marker
                        if (refresh) {
                            if (result.sumPage == pageIndex || result.rows.isEmpty()) {
                                view.getOrderList().add(null);
                            }
                            view.notifyDataChanged();
                        } else {
                            // The marker is also added when a page comes back empty before sumPage
                            // is reached, which ends paging early.
                            if (result.sumPage == pageIndex || result.rows.isEmpty()) {
                                view.getOrderList().add(null);
                            }
                            // The count covers the new rows plus the null marker when present: 20
                            // old orders, 5 new ones and the marker give notifyItemsInserted(20,
                            // 6).
                            view.notifyItemsInserted(oldSize, view.getOrderList().size() - oldSize);
                        }

                        // No pages at all: the empty view replaces the list, and pageIndex stays
                        // at 1.
                        if (result.sumPage == 0) {
                            view.showEmptyView();
                        } else {
                            // Last page, or an empty page: loading is marked complete, and
                            // pageIndex is not raised, so a further load-more would ask for the
                            // same page again.
                            if (result.sumPage == pageIndex || result.rows.isEmpty()) {
                                view.showList();
                                view.setLoadMore(false);
                                view.setLoadAllComplete(true);
                            } else {
                                // More pages remain, so the next load-more asks for pageIndex + 1.
                                view.showList();
                                pageIndex++;
                                view.setLoadAllComplete(false);
                            }
                        }
                    }
                });
    }

    /**
     * Cancels the order and posts a CancelOrderEvent with orderNo on success. The order list is
     * not edited here; the event is the only signal of the change.
     */
    public void cancelOrder(String orderNo) {
        CancelOrderRequest request = new CancelOrderRequest();
        request.orderNo = orderNo;
        repository.cancelOrder(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object result) {
                        // Posted from onNext on the main thread, because of observeOn above.
                        CancelOrderEvent event = new CancelOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Sends an order reminder and, on success, posts a RemindOrderEvent with the same orderNo.
     */
    public void remindOrder(String orderNo) {
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.orderReminder(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object result) {
                        RemindOrderEvent event = new RemindOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    @Override
    protected Class<ItemOrderRepository> getRepositoryClass() {
        return ItemOrderRepository.class;
    }

    /**
     * Confirms receipt of the order and, on success, posts a GetOrderEvent carrying orderNo.
     */
    public void confirmReceipt(String orderNo) {
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.orderConfirmReceipt(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object result) {
                        GetOrderEvent event = new GetOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Deletes the order for the user and, on success, posts a DeleteOrderEvent carrying orderNo.
     * The local list is left as it is here.
     */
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
                    public void onNext(Object result) {
                        DeleteOrderEvent event = new DeleteOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Fetches the flow execute URL model for businessId and passes it to view.openContract;
     * nothing is posted on the EventBus.
     */
    public void loadFlowExecuteUrl(Integer businessId) {
        repository.flowExecuteUrl(businessId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<FlowExecuteUrlModel>(errorHandler) {

                    @Override
                    public void onNext(FlowExecuteUrlModel result) {
                        view.openContract(result);
                    }
                });
    }

    /**
     * Asks the server to buy the order again and, on success, calls view.openPageByContext without
     * using the response body.
     */
    public void buyAgainOrder(String orderNo) {
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.buyAgainOrder(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object result) {
                        view.openPageByContext();
                    }
                });
    }
}

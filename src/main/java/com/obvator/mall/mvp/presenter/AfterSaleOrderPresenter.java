/*
 * Pages through after-sales orders for AfterSaleOrderFragment and keeps the fragment's order list
 * in step with the server. A refresh resets pageIndex to 1 and increments refreshCount, while a
 * load-more reuses the current pageIndex. pageIndex advances only after a reply shows that more
 * pages remain, so a failed request retries the same page. Replies write straight into the list
 * from view.getOrders() and then notify the view. loadQidianInfo is independent and only fetches
 * customer-service info for an AfterCallEvent.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.OrderAftersalesResponse;
import com.obvator.mall.mvp.model.event.AfterCallEvent;
import com.obvator.mall.mvp.model.repository.ItemOrderRepository;
import com.obvator.mall.mvp.ui.fragment.AfterSaleOrderFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AfterSaleOrderPresenter extends AbstractPresenter<AfterSaleOrderFragment,ItemOrderRepository> {


    /**
     * The next page to request, counting from 1; it advances only in onNext when the page just
     * shown was not the last.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public AfterSaleOrderPresenter(AfterSaleOrderFragment view) {
        super(view);
    }


    public void loadOrderAftersales(boolean refresh, String keyword) {
        // Does nothing once the view is detached, so no request is sent and no counter changes.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // Captured at request time; onNext compares it with the live refreshCount. Example: a
        // load-more starts with count 2, the user refreshes so the count becomes 3, and the
        // load-more reply is then discarded.
        final int requestRefreshCount = refreshCount;
        repository.pageOrderAftersales(pageIndex, Page.PAGE_SIZE, keyword)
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
                        if (refresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<OrderAftersalesResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<OrderAftersalesResponse> page) {
                        // A load-more reply is dropped if a refresh started after it was requested,
                        // or if pageIndex is 1 because page 1 was already the last page and its
                        // rows are shown.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        List<OrderAftersalesResponse> orders = view.getOrders();
                        if (refresh) {
                            orders.clear();
                        }
                        // After a refresh this is 0; for a load-more it is the old size, so only
                        // the inserted range is reported.
                        int insertPosition = view.getOrders().size();
                        view.getOrders().addAll(page.rows);
                        if (refresh) {
                            // A null entry is appended as the final item when this is the last
                            // page or the page came back empty; code reading getOrders() must
                            // allow for it.
                            if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                                view.getOrders().add(null);
                            }
                            view.refreshData();
                        } else {
                            if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                                view.getOrders().add(null);
                            }
                            view.notifyItemsInserted(insertPosition, view.getOrders().size() - insertPosition);
                        }

                        // Example with sumPage 3: a refresh shows page 1 and sets pageIndex to 2,
                        // and two load-mores then show pages 2 and 3, the second leaving pageIndex
                        // at 3 and marking all loaded. A sumPage of 0 shows the empty state
                        // instead.
                        if (page.sumPage == 0) {
                            view.showEmptyState();
                        } else {
                            if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                                view.showList();
                                view.setLoadMore(false);
                                view.setAllLoaded(true);
                            } else {
                                view.showList();
                                ++pageIndex;
                                view.setAllLoaded(false);
                            }
                        }
                    }
                });
    }



    @Override
    protected Class<ItemOrderRepository> getRepositoryClass() {
        return ItemOrderRepository.class;
    }


    public void loadQidianInfo(AfterCallEvent info, Integer shopId, Integer id, Integer scene) {
        // Uses showLoadingDialog and dismissLoading rather than the list indicators; the
        // AfterCallEvent is not sent with the request, only passed back with the reply to
        // openCustomerService.
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("请稍后...");
                })

                .doFinally(() -> view.dismissLoading())

                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse content) {
                        view.openCustomerService(info, content);
                    }
                });
    }
}

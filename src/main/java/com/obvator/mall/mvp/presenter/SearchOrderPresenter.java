/*
 * Drives SearchOrderActivity with a paged order search plus single-order actions. loadOrderPage
 * keeps currentPage and refreshCount to page through results and discard load-more replies
 * overtaken by a refresh. It writes into the list the view owns and ends that list with a null
 * marker once all pages are in. Cancel, remind, confirm receipt and delete each send the order
 * number and, on success, post an event carrying it to the default EventBus rather than changing
 * the list here. Every request registers its subscription with addDisposable and routes errors to
 * errorHandler.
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
import com.obvator.mall.mvp.model.repository.SearchOrderRepository;
import com.obvator.mall.mvp.ui.activity.SearchOrderActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class SearchOrderPresenter extends AbstractPresenter<SearchOrderActivity,SearchOrderRepository> {
    /**
     * Page to request next. It is reset to 1 on refresh and advanced only after a reply that is
     * not the final page.
     */
    private int currentPage = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public SearchOrderPresenter(SearchOrderActivity view) {
        super(view);
    }

    /**
     * Returns without a request when the view is detached. A refresh resets currentPage and
     * increments refreshCount before the request is built, so the request asks for page 1 and
     * older load-more replies become stale.
     */
    public void loadOrderPage(boolean refresh, String keyword, Integer orderStatus) {
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            currentPage = 1;
            ++refreshCount;
        }
        // Captured per call and compared in onNext with refreshCount as it stands when the reply
        // arrives.
        final int requestRefreshCount = refreshCount;
        // currentPage is read at call time, so the request carries the page number as it is at
        // this moment, even if a refresh resets it before the reply.
        repository.pageUserOrder(currentPage, Page.PAGE_SIZE, keyword,orderStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (refresh) {
                        view.showRefreshing(true);
                    } else {
                        view.enableLoadMore(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            // 关闭下拉刷新
                            view.showRefreshing(false);
                        } else {
                            // 分页加载；加载完成后，需要关闭进度条。
                            view.enableLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<OrderItem>>(errorHandler) {
                    // Refresh replies are always applied. A load-more reply is applied only if
                    // currentPage is not 1 and no refresh came after it. For example, a load-more
                    // for page 2 is sent at refreshCount 1, then a refresh sets refreshCount to 2
                    // and currentPage to 1; the late reply fails both checks and is ignored.
                    @Override
                    public void onNext(Page<OrderItem> orderResponsePage) {
                        // 非刷新请求且页码已重置为第一页时，忽略结果
                        if(refresh|| (currentPage !=1 && requestRefreshCount == refreshCount)){
                            List<OrderItem> orderList = view.getOrderList();
                            if (refresh) {
                                orderList.clear();
                            }
                            // Taken after any clear, so it is the index where the new rows begin.
                            int start = view.getOrderList().size();

                            view.getOrderList().addAll(orderResponsePage.rows);
                            if (refresh) {
                                // The last page or an empty page appends a null end marker; for
                                // example, sumPage 1 on a refresh ends the list at once.
                                if (orderResponsePage.sumPage == currentPage || orderResponsePage.rows.isEmpty()) {
                                    // 视为加载全部
                                    view.getOrderList().add(null);
                                }
                                // A refresh replaces the whole list, so the view is told the list
                                // changed rather than given a range.
                                view.notifyListChanged();
                            } else {
                                if (orderResponsePage.sumPage == currentPage || orderResponsePage.rows.isEmpty()) {
                                    // 视为加载全部
                                    view.getOrderList().add(null);
                                }
                                // The inserted count covers the new rows plus the null marker when
                                // one was added.
                                view.notifyItemsInserted(start, view.getOrderList().size() - start);
                            }

                            int totalPages = orderResponsePage.sumPage;
                            //显示界面
                            if (totalPages == 0) {
                                // If rows came back empty, the null marker is already in the list
                                // when the empty state is shown.
                                view.showEmptyState();
                            } else if (totalPages== currentPage || orderResponsePage.rows.isEmpty()) {
                                //已到最后一页时，显示界面
                                view.showResultList();
                                // Load-more is switched off here even on a refresh, where
                                // doFinally only turns off the refresh indicator.
                                view.enableLoadMore(false);
                                view.markLoadAllComplete(true);
                            }else{
                                view.showResultList();
                                // Only a non-final reply moves currentPage on; for example,
                                // sumPage 4 and currentPage 2 becomes 3 for the next load-more.
                                currentPage++;
                                view.markLoadAllComplete(false);
                            }
                        }

                    }
                });
    }


    /**
     * Shows loading and sends a CancelOrderRequest for the order. Only on success is a
     * CancelOrderEvent with the same order number posted. On failure errorHandler receives the
     * error and no event is posted.
     */
    public void cancelOrder(String orderNo) {
        CancelOrderRequest request = new CancelOrderRequest();
        request.orderNo = orderNo;
        repository.cancelOrder(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        CancelOrderEvent event = new CancelOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Same flow as cancelOrder, but it sends an OrderNoRequest to orderReminder and posts a
     * RemindOrderEvent.
     */
    public void remindOrder(String orderNo) {
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.orderReminder(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        RemindOrderEvent event = new RemindOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    @Override
    protected Class<SearchOrderRepository> getRepositoryClass() {
        return SearchOrderRepository.class;
    }

    /**
     * Confirms receipt through orderConfirmReceipt and, on success, posts a GetOrderEvent carrying
     * the order number.
     */
    public void confirmOrderReceipt(String orderNo) {
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.orderConfirmReceipt(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        GetOrderEvent event = new GetOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Deletes through userDeleteOrder and, on success, posts a DeleteOrderEvent; the presenter
     * does not remove the row from the view's list itself.
     */
    public void deleteOrder(String orderNo) {
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.userDeleteOrder(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        DeleteOrderEvent event = new DeleteOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Fetches a FlowExecuteUrlModel for the id and passes it to view.openContractUrl; nothing is
     * posted to EventBus.
     */
    public void loadFlowExecuteUrl(Integer id) {
        repository.flowExecuteUrl(id).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<FlowExecuteUrlModel>(errorHandler) {

                    @Override
                    public void onNext(FlowExecuteUrlModel model) {
                        view.openContractUrl(model);
                    }
                });
    }

    /**
     * Sends the order number to buyAgainOrder and, on success, calls view.openLoginPage. Unlike
     * the other order actions, it posts no event.
     */
    public void buyAgainOrder(String orderNo) {
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.buyAgainOrder(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.openLoginPage();
                    }
                });
    }
}

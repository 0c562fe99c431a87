/*
 * Drives an order detail screen: loadOrderDetail fetches one order by number and passes it to
 * showOrderDetail, and cancelOrder sends a CancelOrderRequest and reports the order number back
 * through onCancelOrderSuccess. Both requests work the same way. Results are observed on the
 * Android main thread. On subscribe, the subscription is registered with addDisposable and the
 * loading indicator is shown. doFinally hides the indicator on success, error or disposal.
 * Failures go to the shared RxErrorHandler, not to a view callback.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.repository.OrderDetailRepository;
import com.obvator.mall.mvp.ui.activity.PayOrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PayOrderDetailPresenter extends BasePresenter<PayOrderDetailActivity, OrderDetailRepository> {

    /**
     * Error handler from the app component; both ErrorHandleSubscribers in this class route
     * failures to it.
     */
    private RxErrorHandler errorHandler;

    public PayOrderDetailPresenter(PayOrderDetailActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrderDetailRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }
    
     public void cancelOrder(final String orderNo) {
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
                    public void onNext(Object o) {
                        // The reply body is not read; the order number reported to the view is the
                        // one captured from the method argument.
                        view.onCancelOrderSuccess(orderNo);
                    }
                });
    }
     public void loadOrderDetail(String orderNo) {
        repository.getUserOrderDetail(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<OrderDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailResponse response) {
                        view.showOrderDetail(response);
                    }
                });
    }
}

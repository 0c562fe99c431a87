/*
 * Fetches one order's details by order number and shows them in CancelOrderDetailActivity. The
 * repository and RxErrorHandler come from the app component in the constructor. loadOrderDetail
 * registers its subscription through addDisposable and wraps the request in a loading dialog that
 * is shown on subscribe and hidden in doFinally.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.repository.OrderDetailRepository;
import com.obvator.mall.mvp.ui.activity.CancelOrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CancelOrderDetailPresenter extends BasePresenter<CancelOrderDetailActivity, OrderDetailRepository> {
    /**
     * Used by the subscriber in loadOrderDetail, so failures go through the app-wide handler
     * rather than a callback on the view.
     */
    private RxErrorHandler errorHandler;

    public CancelOrderDetailPresenter(CancelOrderDetailActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrderDetailRepository.class));
        this.errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * 获取订单详情
     */
    public void loadOrderDetail(String orderNo) {
        // The orderNo is a String and is passed to the repository unchanged. On failure the error
        // handler reports it and showOrderDetail is never called.
        repository.getUserOrderDetail(orderNo).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            // doFinally runs after success, failure or disposal, so the dialog is also hidden when
            // the subscription is disposed mid-request.
            view.hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<OrderDetailResponse>(errorHandler) {

                    @Override
                    public void onNext(OrderDetailResponse orderDetailResponse) {
                        view.showOrderDetail(orderDetailResponse);
                    }
                });
    }
}

/*
 * Loads one order's details by order number and passes the response to SendOrderDetailActivity,
 * showing a loading message while the request is open. Unlike the presenters built on
 * AbstractPresenter, it extends BasePresenter directly and takes both its OrderDetailRepository
 * and its RxErrorHandler from the application component in the constructor.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.repository.OrderDetailRepository;
import com.obvator.mall.mvp.ui.activity.SendOrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SendOrderDetailPresenter extends BasePresenter<SendOrderDetailActivity, OrderDetailRepository> {
    private RxErrorHandler errorHandler;

    public SendOrderDetailPresenter(SendOrderDetailActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrderDetailRepository.class));
        // This must be set here because the subscriber in loadOrderDetail is built with it.
        // Failures go only to this handler, since the subscriber has no onError override.
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void loadOrderDetail(String orderNo) {
        repository.getUserOrderDetail(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<OrderDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailResponse detailResponse) {
                        view.showOrderDetail(detailResponse);
                    }
                });
    }
}

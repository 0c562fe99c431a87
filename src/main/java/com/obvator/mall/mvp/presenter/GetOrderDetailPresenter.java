/*
 * Fetches one order's detail by order number and hands it to the activity, showing a loading
 * dialog while the request runs. Unlike the AbstractPresenter subclasses, it builds on
 * BasePresenter and takes its repository and error handler from the app component.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.repository.OrderDetailRepository;
import com.obvator.mall.mvp.ui.activity.GetOrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GetOrderDetailPresenter extends BasePresenter<GetOrderDetailActivity, OrderDetailRepository> {
    /**
     * Taken from the app component in the constructor and given to the subscriber, which uses it
     * for failures since onError is not overridden here.
     */
    private RxErrorHandler errorHandler;

    public GetOrderDetailPresenter(GetOrderDetailActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrderDetailRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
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
                    public void onNext(OrderDetailResponse orderDetail) {
                        view.renderOrderDetail(orderDetail);
                    }
                });
    }
}

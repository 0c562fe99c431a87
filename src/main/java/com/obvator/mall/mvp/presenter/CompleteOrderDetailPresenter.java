/*
 * Loads one order's detail by order number from OrderDetailRepository and passes it to
 * CompleteOrderDetailActivity. It extends BasePresenter directly, so the constructor takes both
 * the repository and the RxErrorHandler from the app component before any request can run.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.repository.OrderDetailRepository;
import com.obvator.mall.mvp.ui.activity.CompleteOrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CompleteOrderDetailPresenter extends BasePresenter<CompleteOrderDetailActivity, OrderDetailRepository> {

    private RxErrorHandler errorHandler;

    public CompleteOrderDetailPresenter(CompleteOrderDetailActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrderDetailRepository.class));
        this.errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    // 加载订单详情
    public void loadOrderDetail(String orderNo) {

        // The loading message is shown on subscribe and removed through dismissLoading in
        // doFinally, which runs after success, error or disposal. On error the reply goes to
        // errorHandler and showOrderDetail is not called.
        repository.getUserOrderDetail(orderNo).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->  {

                        addDisposable(disposable);
                        view.showLoading("请稍后...");

                    })
                    .doFinally(() -> view.dismissLoading())
                    .subscribe(new ErrorHandleSubscriber<OrderDetailResponse>(errorHandler){

            @Override
            public void onNext(OrderDetailResponse orderDetailResponse) {

                view.showOrderDetail(orderDetailResponse);
            }
        });

    }

}

/*
 * Fetches one order's detail by its order number and cancels that order through an order
 * repository, handing the results to the activity. Both calls use the same pipeline. Results are
 * observed on the Android main thread. On subscribe, the subscription is registered through
 * addDisposable and a progress message is shown. doFinally hides the progress. Failures go to the
 * shared RxErrorHandler instead of to the view.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.repository.OrderDetailRepository;
import com.obvator.mall.mvp.ui.activity.ToConfirmedOrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ToConfirmedOrderDetailPresenter extends BasePresenter<ToConfirmedOrderDetailActivity,
        OrderDetailRepository> {

    /**
     * Taken from the app component when the presenter is built. Every ErrorHandleSubscriber below
     * hands its onError to this handler, so no failure is reported through the view's own
     * callbacks.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public ToConfirmedOrderDetailPresenter(ToConfirmedOrderDetailActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                .obtainRepository(OrderDetailRepository.class));
    }

    public void loadOrderDetail(String orderNo) {
        // hideProgress sits in doFinally, so it runs after a successful emission, after an error,
        // and when the subscription is disposed. The progress message therefore cannot outlive the
        // request.
        repository.getUserOrderDetail(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showProgress("请稍后...");
                })
                .doFinally(() -> view.hideProgress())
                .subscribe(new ErrorHandleSubscriber<OrderDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailResponse response) {
                        view.showOrderDetail(response);
                    }
                });
    }

    public void cancelOrder(String orderNo) {
        CancelOrderRequest request = new CancelOrderRequest();
        // Only the order number is set on the request; any other fields keep their defaults.
        request.orderNo = orderNo;
        repository.cancelOrder(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showProgress("请稍后...");
                })
                .doFinally(() -> view.hideProgress())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Uses the orderNo captured from the method argument. The response is
                        // typed as Object and ignored, so success here only means the call emitted
                        // a value.
                        view.onCancelSuccess(orderNo);
                    }
                });
    }
}

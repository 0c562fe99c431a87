/*
 * Makes three server calls about one trial order, keyed by its order number: load the detail,
 * cancel the order, and change its shipping address. Each call builds its request and observes on
 * the main thread. It registers the subscription through addDisposable and shows a loading message
 * while in flight. doFinally hides that message, and the shared RxErrorHandler takes failures.
 * Success is reported to the activity through one view callback per call.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.OrderAddressRequest;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.event.cart.OrderAddressChangeEvent;
import com.obvator.mall.mvp.model.repository.TrialOrderDetailRepository;
import com.obvator.mall.mvp.ui.activity.TrialOrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TrialOrderDetailPresenter extends BasePresenter<TrialOrderDetailActivity,
        TrialOrderDetailRepository> {

    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public TrialOrderDetailPresenter(TrialOrderDetailActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                .obtainRepository(TrialOrderDetailRepository.class));
    }

    public void loadTrialOrderDetail(String orderNo) {
        repository.getUserTrialOrderDetail(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<OrderDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailResponse orderDetailResponse) {
                        view.showOrderDetail(orderDetailResponse);
                    }
                });
    }

    public void cancelTrialOrder(String orderNo) {
        CancelOrderRequest request = new CancelOrderRequest();
        // Only orderNo is filled in, and the cancel goes through the trial-specific repository
        // method.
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
                        // The activity is told with the number that was passed in, not with
                        // anything from the response, which is ignored.
                        view.onOrderCancelled(orderNo);
                    }
                });
    }

    public void updateOrderAddress(String orderNo, OrderAddressChangeEvent changeEvent) {
        // Copies the nine address fields one by one from the event onto a new request tagged with
        // the order number. A field added to the event but not copied here never reaches the
        // server.
        OrderAddressRequest request = new OrderAddressRequest();
        request.orderNo = orderNo;
        request.mobile = changeEvent.mobile;
        request.contacts = changeEvent.contacts;
        request.address = changeEvent.address;
        request.provinceId = changeEvent.provinceId;
        request.provinceName = changeEvent.provinceName;
        request.cityId = changeEvent.cityId;
        request.cityName = changeEvent.cityName;
        request.areaId = changeEvent.areaId;
        request.areaName = changeEvent.areaName;
        // Same loading and error pattern as the other two calls. If the call fails, the view is
        // never told of the change.
        repository.updateOrderAddress(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The same event object goes back to the view. The screen therefore shows
                        // the new address only after the server accepts it, and it shows exactly
                        // the values that were sent rather than a copy from the server.
                        view.onAddressChanged(changeEvent);
                    }
                });
    }
}

/*
 * Handles offline payment for an order: loads the payment info for an order number and submits a
 * payment voucher. Both requests deliver on the main thread, show a loading dialog and send
 * failures to the shared RxErrorHandler. A successful submission posts a PayedOrderEvent carrying
 * the order number and voucher, then a PaySuccessEvent, on the default EventBus. It then shows a
 * toast and closes the activity.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OfflinePaymentInfoResponse;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentRequest;
import com.obvator.mall.mvp.model.event.PaySuccessEvent;
import com.obvator.mall.mvp.model.event.PayedOrderEvent;
import com.obvator.mall.mvp.model.repository.OfflinePayRepository;
import com.obvator.mall.mvp.ui.activity.OfflinePayActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class OffinePayPresenter extends BasePresenter<OfflinePayActivity, OfflinePayRepository> {

    private RxErrorHandler errorHandler;

    public OffinePayPresenter(OfflinePayActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OfflinePayRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * The order number is passed to the repository unchanged, and the response is shown in the
     * payment view.
     */
    public void loadOfflinePaymentInfo(String orderNo) {

        repository.getOfflinePaymentInfo(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.dismissLoading();
                })
        .subscribe(new ErrorHandleSubscriber<OfflinePaymentInfoResponse>(errorHandler) {
            @Override
            public void onNext(OfflinePaymentInfoResponse response) {
                view.showPaymentInfo(response);
            }
        });

    }

    public void submitPayment(final String orderNo, final String paymentVoucher) {

        OrderPaymentRequest request = new OrderPaymentRequest();
        request.orderNo = orderNo;
        // Every submission from this presenter uses payType 2; the caller supplies only the order
        // number and the voucher.
        request.payType = 2;
        request.paymentVoucher = paymentVoucher;

        repository.orderPayment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.dismissLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        // The events are posted before the toast and finish, in a fixed order:
                        // PayedOrderEvent first, then PaySuccessEvent.
                        PayedOrderEvent event = new PayedOrderEvent();
                        event.orderNo = orderNo;
                        event.paymentVoucher = paymentVoucher;
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new PaySuccessEvent());
                        view.showToast("上传成功");
                        // The activity closes only on success; after a failed upload the voucher
                        // screen stays open.
                        view.finish();
                    }
                });
    }
}

/*
 * Drives the checkout screen: each public method starts one repository request and hands the
 * result to a matching CheckStandActivity method. Every request follows the same chain. Results
 * are observed on the Android main thread, and the subscription is registered with addDisposable
 * while a loading dialog is shown on subscribe. doFinally hides the dialog, and failures go to the
 * shared RxErrorHandler through ErrorHandleSubscriber, so onNext only handles success. A
 * successful sendSmsCode starts a 60-second countdown kept in timerDisposable, which
 * cancelCountdown stops.
 */
package com.obvator.mall.mvp.presenter;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OfflinePaymentInfoResponse;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;
import com.obvator.mall.mvp.model.repository.CheckStandRepository;
import com.obvator.mall.mvp.ui.activity.CheckStandActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能:收银台业务逻辑类
 *
 */
public class CheckStandPresenter extends BasePresenter<CheckStandActivity, CheckStandRepository> {
    /**
     * Running countdown subscription, or null when none exists; only startCountdown and
     * cancelCountdown write it.
     */
    private Disposable timerDisposable;
    /**
     * Handler that every ErrorHandleSubscriber in this class reports failures to; set once in the
     * constructor from the app component.
     */
    private RxErrorHandler errorHandler;


    public CheckStandPresenter(CheckStandActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(CheckStandRepository.class));
        errorHandler=AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }


    /**
     * Disables the SMS button and updates its text once a second. interval starts at 0 with no
     * delay and take(61) keeps ticks 0 to 60, which map to 60 down to 0. So "重新发送(60s)" shows at
     * once, "重新发送(0s)" arrives 60 seconds later, and completion then restores "发送验证码".
     */
    private void startCountdown() {
        // Stops any earlier countdown first, so a second successful send restarts from 60 instead
        // of two timers writing the same button.
        cancelCountdown();
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)  //最大值为60的公差为1的降序
                .map(t -> 60 - t)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.updateSmsButton(false);
                })

                //在主线程执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> view.setSmsButtonText(String.format(Locale.getDefault(), "重新发送(%ds)", t)),
                        t -> {
                            // Error and completion both reset the button, but disposal through
                            // cancelCountdown calls neither, so the button keeps its disabled
                            // state and last count.
                            view.updateSmsButton(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            view.updateSmsButton(true);
                            view.setSmsButtonText("发送验证码");
                        });
    }

    /**
     * 功能:请求验证码
     *
     */

    public void sendSmsCode() {
        // The countdown starts only after the server confirms the send; a failed request starts
        // none and reaches errorHandler instead.
        repository.sendFundAccountMobileCode().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoadingDialog("获取验证码...");
        }).doFinally(() -> view.hideLoadingDialog()).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(@NonNull Object data) {
                view.showMessage("短信验证码已发送");
                startCountdown();
            }
        });
    }

    /**
     * 功能:获取线下支付信息
     *
     */

    public void loadOfflinePaymentInfo(String orderNo) {
        repository.getOfflinePaymentInfo(orderNo).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoadingDialog("请稍后...");
        }).doFinally(() -> view.hideLoadingDialog())
                .subscribe(new ErrorHandleSubscriber<OfflinePaymentInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(@NonNull OfflinePaymentInfoResponse offlinePaymentInfoResponse) {
                        view.showPaymentInfo(offlinePaymentInfoResponse);
                    }
                });
    }

    /**
     * With no countdown, or an already disposed one, this only clears the field, so it can be
     * called before any send or more than once.
     */
    public void cancelCountdown() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * 功能:获取资金账户认证结果
     *
     */

    public void loadFundAccountAuthResult() {
        // Takes no parameters; what to do with the result is left to the view's
        // handleFundAccountAuth.
        repository.getFundAccountAuthResult().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("请稍后...");
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                view.hideLoadingDialog();
            }
        }).subscribe(new ErrorHandleSubscriber<FundAccountAuthResultResponse>(errorHandler) {
            @Override
            public void onNext(@NonNull FundAccountAuthResultResponse result) {
                view.handleFundAccountAuth(result);
            }
        });
    }

    /**
     * 功能:短信验证
     *
     */
    public void verifySmsCode(String verCode) {
        // The code travels as the vCode field; on success the view's sendSmsCode is called with no
        // data from the reply.
        VCodeRequest request = new VCodeRequest();
        request.vCode = verCode;
        repository.authBySmsCode(request).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoadingDialog("请稍后...");
        }).doFinally(() -> view.hideLoadingDialog()).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(@NonNull Object data) {
                view.sendSmsCode();
            }
        });
    }

    /**
     * 支付宝下单
     *
     */
    public void loadAliPayOrderInfo(String orderNo) {
        // The server's String reply is passed unchanged to payByAlipay.
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.getAliPayOrderInfo(request).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoadingDialog("请稍后...");
        }).doFinally(() -> view.hideLoadingDialog()).subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
            @Override
            public void onNext(@NonNull String response) {
                view.payByAlipay(response);
            }
        });
    }

    /**
     * 微信下单
     *
     */
    public void loadWxPayOrderInfo(String orderNo) {
        // Same request shape as the Alipay path, but the reply is a WeChat SDK PayReq handed to
        // payWithWechat.
        OrderNoRequest request = new OrderNoRequest();
        request.orderNo = orderNo;
        repository.getWxPayOrderInfo(request).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoadingDialog("请稍后...");
        }).doFinally(() -> view.hideLoadingDialog()).subscribe(new ErrorHandleSubscriber<PayReq>(errorHandler) {
            @Override
            public void onNext(@NonNull PayReq payReq) {
                view.payWithWechat(payReq);
            }
        });
    }

}

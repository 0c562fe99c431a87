/*
 * Runs the SMS verification step of cash-out. loadCashoutArriveTime fetches the arrival time for
 * display. sendSmsCode requests a code and, on success, starts a one-minute button countdown.
 * verifySmsCode submits the entered code and calls openPayWord when the request emits. The
 * countdown subscription is the only state held here; startCountdown disposes any previous timer
 * first, and cancelCountdown can stop it from outside.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.CashoutArriveTimeResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;
import com.obvator.mall.mvp.model.repository.CashOutTwoRepository;
import com.obvator.mall.mvp.ui.activity.CashOutTwoActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CashOutTwoPresenter extends AbstractPresenter<CashOutTwoActivity, CashOutTwoRepository> {

    /**
     * Current countdown subscription, or null when none is running. startCountdown replaces it and
     * cancelCountdown clears it.
     */
    private Disposable countdown;

    public CashOutTwoPresenter(CashOutTwoActivity view) {
        super(view);
    }

    /**
     * interval emits 0, 1, 2, ... once a second, starting immediately. take(61) keeps 0..60 and
     * map turns them into 60 down to 0, so the button reads 60s at once and 0s sixty seconds
     * later, after which onComplete restores it.
     */
    private void startCountdown() {
        cancelCountdown();
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(i -> 60 - i)
                .doOnSubscribe(disposable -> {
                    // This hook sits before observeOn, so it runs on the subscribing thread rather
                    // than through the main-thread scheduler. The upstream disposable is also
                    // registered through addDisposable.
                    addDisposable(disposable);
                    // 在倒计时开始前禁用按钮
                    view.setSmsButtonEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    // 更新按钮文本显示剩余秒数
                    view.setSmsButtonText(String.format(Locale.getDefault(), "重新发送(%ds)", second));
                }, throwable -> {
                    // 发生异常时恢复按钮状态
                    view.setSmsButtonEnabled(true);
                    view.setSmsButtonText("发送验证码");
                }, () -> {
                    // 倒计时完成时恢复按钮状态
                    view.setSmsButtonEnabled(true);
                    view.setSmsButtonText("发送验证码");
                });

    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // Disposing stops further ticks without calling the completion or error callbacks, so the
        // button text and enabled state stay as they were at cancel time.
        if (countdown != null) {
            if (!countdown.isDisposed()) {
                countdown.dispose();
            }
            countdown = null;
        }
    }

    public void loadCashoutArriveTime() {
        repository.getCashoutArriveTime()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<CashoutArriveTimeResponse>(errorHandler) {
                    @Override
                    public void onNext(CashoutArriveTimeResponse response) {
                        view.showArriveTime(response);
                    }
                });
    }

    /**
     * The countdown starts only after the code request emits, so a failed send leaves the button
     * untouched and errorHandler reports the failure.
     */
    public void sendSmsCode() {
        repository.sendFundAccountMobileCode()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("获取验证码...");
                }).doFinally(() -> {
                    view.hideLoading();
                }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("短信验证码已发送");
                        // 启动倒计时
                        startCountdown();
                    }
                });
    }

    @Override
    protected Class<CashOutTwoRepository> getRepositoryClass() {
        return CashOutTwoRepository.class;
    }

    /**
     * Sends the entered code. openPayWord runs only when the request emits, and errors go to
     * errorHandler.
     */
    public void verifySmsCode(String vCode) {
        VCodeRequest vCodeRequest = new VCodeRequest();
        vCodeRequest.vCode = vCode;
        repository.authBySmsCode(vCodeRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.openPayWord();
                    }
                });


    }
}

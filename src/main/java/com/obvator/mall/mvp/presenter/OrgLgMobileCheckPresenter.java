/*
 * Drives SMS verification of an organisation's legal representative. sendVerifyCode asks the
 * repository to send a code. On success it starts a one-minute countdown that disables the resend
 * button and shows the seconds left. verifyMobileCode submits the entered code and moves the view
 * to its result page when the code is accepted. At most one countdown exists at a time, held in
 * timerDisposable, and cancelCountdown is public so the view can stop it.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.OrgLgMobileRepository;
import com.obvator.mall.mvp.ui.activity.OrgLgMobileCheckActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrgLgMobileCheckPresenter extends BasePresenter<OrgLgMobileCheckActivity, OrgLgMobileRepository> {

    private RxErrorHandler errorHandler;
    /**
     * The running countdown, or null when none runs; only startCountdown and cancelCountdown touch
     * it.
     */
    private Disposable timerDisposable;

    public OrgLgMobileCheckPresenter(OrgLgMobileCheckActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgLgMobileRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * Ticks once a second starting at once; take(61) keeps ticks 0 through 60 and the map turns
     * them into 60 down to 0, so the label reads 60s first and 0s about sixty seconds later, and
     * the completion that follows re-enables the button.
     */
    private void startCountdown() {
        // Clears any earlier timer first, so two countdowns never write to the same button.
        cancelCountdown();

        // 倒计时60秒
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> (60 - aLong))
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // The button is disabled at subscription, before the first tick is delivered
                    // on the main thread.
                    view.setSmsButtonState(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.setSmsButtonText(String.format(Locale.getDefault(), "重新发送(%ds)", aLong)),
                        throwable -> {
                            // An error in the timer restores the button the same way that normal
                            // completion does.
                            view.setSmsButtonState(true);
                            view.setSmsButtonText("发送验证码");
                        }, () -> {
                            view.setSmsButtonState(true);
                            view.setSmsButtonText("发送验证码");
                        }
                );
    }

    public void sendVerifyCode(String mobile) {
        repository.orgAuthLegalPersonMobile(mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("获取验证码...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showMessage("短信验证码已发送");
                        // The countdown starts only after the send is confirmed, so a failed
                        // request leaves the button usable.
                        startCountdown();
                    }
                });
    }

    public void cancelCountdown() {
        if (timerDisposable != null) {
            // An already disposed subscription is not disposed again; the field is cleared either
            // way, so a later call finds nothing to cancel.
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

    /**
     * The code is sent as entered; a rejection arrives as an error for the shared handler, and
     * navigateToResult is not called.
     */
    public void verifyMobileCode(String smsCode) {
        repository.orgAuthLegalTelecomVerify(smsCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        view.navigateToResult();
                    }
                });
    }
}

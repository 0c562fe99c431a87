/*
 * Runs a forgotten-password flow. sendVerificationCode requests an SMS code and, once the server
 * confirms, starts a 60-second countdown on the send button; resetPassword submits the phone, new
 * password and code. Both requests show a loading dialog, run on the main thread and send failures
 * to errorHandler. The only shared state is timerDisposable, which holds the running countdown so
 * that starting a new one first cancels the old one and two timers never write to the button.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.NewLoginRepository;
import com.obvator.mall.mvp.ui.activity.ForgetPasswordActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity, NewLoginRepository> {

    private RxErrorHandler errorHandler;
    /**
     * Disposable of the running countdown, or null when none runs; the same subscription is also
     * passed to addDisposable in doOnSubscribe.
     */
    private Disposable timerDisposable;

    public ForgetPasswordPresenter(ForgetPasswordActivity mView) {
        super(mView, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(NewLoginRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    private void cancelTimer() {
        // Does nothing when no timer exists; clearing the field afterwards makes a repeated call a
        // no-op.
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

    /**
     * <pre>
     *     0: 不使用延时
     *     1: 每隔1秒
     *     take(61): 取61秒
     *     map(aLong -> 60 - aLong): (0-60) -> (60-0)，60/1=60秒，实现60秒倒计时
     * </pre>
     */
    private void startCountdown() {
        cancelTimer();
        // The first tick arrives at once, so the button changes immediately. The 61st tick, mapped
        // to 0, arrives after 60 seconds, and completion then restores the button.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // doOnSubscribe sits before observeOn, so this runs on the subscribing thread;
                    // startCountdown is only called from onNext, which is already on the main
                    // thread.
                    view.setSmsEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())   //操作UI主要在UI线程
                .subscribe(aLong -> view.setSmsButtonText(String.format(Locale.getDefault(), "%ds 重新获取", aLong)),
                        throwable -> {
                            // The error path restores the button exactly as completion does, so a
                            // failed timer never leaves sending disabled.
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        });
    }

    public void sendVerificationCode(String phone) {
        repository.getVerificationCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("获取验证码...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("短信验证码已发送");
                        // The countdown starts only after the server accepts the request; if it
                        // fails, the button keeps its enabled state.
                        startCountdown();
                    }
                });
    }

    public void resetPassword(String phone, String password, String smsCode) {
        repository.updatePasswordByCode(phone, password, smsCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍等...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("修改成功");
                        view.onPasswordChanged();
                    }
                });
    }
}

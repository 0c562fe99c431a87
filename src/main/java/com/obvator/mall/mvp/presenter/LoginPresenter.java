/*
 * Handles the login screen's network work: requesting an SMS code, logging in by code, by password
 * or by one-click token, and withdrawing an account-cancellation request. Each request is observed
 * on the main thread, registers its subscription with addDisposable, shows a loading message and
 * hides it in doFinally. A successful SMS request starts a resend countdown held in
 * countdownDisposable. Every successful login goes through onLoginSuccess, which posts a
 * LoginEvent on the default EventBus before notifying the view, while cancelLoginAndClose posts a
 * cancelling LoginEvent instead.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AppLoginOneMobileRequest;
import com.obvator.mall.mvp.model.entity.user.LoginRequest;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.LoginEvent;
import com.obvator.mall.mvp.model.repository.LoginRepository;
import com.obvator.mall.mvp.ui.activity.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginActivity, LoginRepository> {

    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    /**
     * Handle of the running resend countdown, or null when none is running; startCountdown cancels
     * any previous one first, so at most one countdown is alive at a time.
     */
    private Disposable countdownDisposable;

    public LoginPresenter(LoginActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(LoginRepository.class));
    }

    /**
     * interval(0, 1s) emits 0, 1, 2, ... starting immediately; take(61) stops after 61 ticks, and
     * map turns them into 60, 59, ... 0. The button therefore shows 60s down to 0s over about 60
     * seconds, and then completion re-enables it. Ticks arrive on RxJava's computation scheduler,
     * which is why observeOn switches to the main thread before the view is touched.
     */
    private void startCountdown() {
        // 如果有其他正在进行的倒计时，先取消它
        cancelCountdown();

        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(second -> 60 - second)
                .doOnSubscribe(disposable -> {
                    // The SMS button is disabled at subscription time, before the first tick is
                    // shown.
                    addDisposable(disposable);
                    view.setSmsEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        second -> view.setSmsButtonText(String.format(Locale.getDefault(), "%ds 重新获取", second)),
                        error -> {
                            // Error and completion both restore the button to its enabled state
                            // and its original label.
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        }
                );
    }

    /**
     * Posts a LoginEvent with cancelLogin set for other subscribers, then closes the screen only
     * if a view is still attached.
     */
    public void cancelLoginAndClose() {
        LoginEvent event = new LoginEvent();
        event.cancelLogin = true;
        EventBus.getDefault().post(event);
        if (view != null) {
            view.finish();
        }
    }

    /**
     * 请求获取验证码
     *
     */
    public void requestVerificationCode(String mobile) {
        // Only a successful response shows the toast and starts the countdown; a failed request
        // leaves the button untouched and goes to the error handler.
        repository.getVerificationCode(mobile)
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
                        startCountdown();
                    }
                });
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // Calling this with no countdown running does nothing, and afterwards countdownDisposable
        // is always null. Disposing does not run the completion callback, so the button keeps the
        // state and label set by the last tick.
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            countdownDisposable = null;
        }
    }

    /**
     * 一键登录手机接口
     */
    public void loginOneClick(String token) {
        // The token is the only field set on the request; the success path and the
        // cancelled-account check match the other two login methods.
        AppLoginOneMobileRequest request = new AppLoginOneMobileRequest();
        request.token = token;
        repository.oneClickLoginMobile(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("登录中...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<LoginUserInfo>(errorHandler) {
                    @Override
                    public void onNext(LoginUserInfo loginUserInfo) {
                        onLoginSuccess(loginUserInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Account cancellation is recognised only by this exact error message
                        // text, and any other error goes to the default handler. The same check
                        // appears in loginByCode and loginByPassword, so all three copies must
                        // change together.
                        if ("您的账号已申请注销，期间不可登录。".equals(t.getMessage())) {
                            view.showDelCancellationNotePopup();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 根据验证码登录
     *
     */
    public void loginByCode(String mobile, String code) {
        // Code login sends only mobile and smsCode; a cancelled account opens the cancellation
        // popup instead of the default error handling.
        LoginRequest request = new LoginRequest();
        request.mobile = mobile;
        request.smsCode = code;
        repository.loginByCode(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("登录中...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<LoginUserInfo>(errorHandler) {
                    @Override
                    public void onNext(LoginUserInfo loginUserInfo) {
                        onLoginSuccess(loginUserInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if ("您的账号已申请注销，期间不可登录。".equals(t.getMessage())) {
                            view.showDelCancellationNotePopup();
                        } else {
                            super.onError(t);
                        }
                    }
                });

    }

    /**
     * 根据密码登录
     *
     */
    public void loginByPassword(String account, String password) {
        // Password login fills account and password instead of mobile and smsCode, then follows
        // the same success and error path as the other logins.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.account = account;
        loginRequest.password = password;
        repository.loginPassword(loginRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("登录中...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<LoginUserInfo>(errorHandler) {
                    @Override
                    public void onNext(LoginUserInfo loginUserInfo) {
                        onLoginSuccess(loginUserInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if ("您的账号已申请注销，期间不可登录。".equals(t.getMessage())) {
                            view.showDelCancellationNotePopup();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * The same LoginUserInfo instance goes both into the event and to the view, and the event is
     * posted before view.onLoginSuccess runs.
     */
    private void onLoginSuccess(LoginUserInfo loginUserInfo) {
        // 登录成功，发送事件通知其他界面
        LoginEvent event = new LoginEvent();
        event.isLogin = true;
        event.userInfo = loginUserInfo;
        EventBus.getDefault().post(event);

        view.onLoginSuccess(loginUserInfo);
    }

    /**
     * On success the only feedback is a toast, and the view is not otherwise updated; failures go
     * to the default handler.
     */
    public void cancelAccountDestroy(String mobile) {
        repository.cancelDestroy(mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("正在取消申请...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("取消成功");
                    }
                });
    }
}

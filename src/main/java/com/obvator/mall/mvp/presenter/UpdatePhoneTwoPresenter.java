/*
 * Runs the second step of changing the phone number: sending a code to the new number, then
 * submitting that number together with the code. A successful send starts a 60-second countdown
 * that disables the view's send button and rewrites its label each second. A successful
 * verification calls view.onPhoneUpdated. Each request shows a loading indicator at subscription,
 * hides it in doFinally and leaves failures to the shared RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthMobileCodeRequest;
import com.obvator.mall.mvp.model.repository.UpdatePhoneRepository;
import com.obvator.mall.mvp.ui.activity.UpdatePhoneTwoActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改手机号第2步
 */
public class UpdatePhoneTwoPresenter extends BasePresenter<UpdatePhoneTwoActivity, UpdatePhoneRepository> {

    /**
     * Only one countdown is referenced at a time; startCountDown cancels the previous one before
     * replacing it.
     */
    private Disposable countDownDisposable;

    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public UpdatePhoneTwoPresenter(UpdatePhoneTwoActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(UpdatePhoneRepository.class));
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // Disposes only when the countdown is still running, then clears the field so a later call
        // does nothing.
        if (countDownDisposable != null) {
            if (!countDownDisposable.isDisposed()) {
                countDownDisposable.dispose();
            }
            countDownDisposable = null;
        }
    }

    /**
     * 开始倒计时 60s
     */
    private void startCountDown() {
        cancelCountDown();
        // Counts 60, 59, ..., 0: take(61) keeps interval's ticks 0 to 60, the first arriving
        // without delay, and the map computes 60 minus the tick, so completion arrives about 60
        // seconds after the send.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // Set during subscription, before any tick reaches the main thread.
                    view.setSmsEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.setSmsButtonText(String.format(Locale.getDefault(), "%ds 重新获取", aLong)),
                        e -> {
                            // Both terminal paths restore the button; disposing the countdown
                            // calls neither of them.
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        });
    }

    /**
     * 发送手机验证码
     */
    public void sendVerificationCode(String mobile) {
        // The mobile argument goes to the repository as given; whether it is the new number is up
        // to the caller.
        repository.getVerificationCode(mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("获取验证码...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(
                        new ErrorHandleSubscriber<Object>(errorHandler) {
                            /**
                             * 请求成功
                             */
                            @Override
                            public void onNext(Object o) {
                                view.showToast("短信验证码已发送");
                                // startCountDown is reached only through a successful emission, so
                                // a failed send starts no countdown.
                                startCountDown();
                            }
                        });
    }

    /**
     * 验证手机验证码并更新手机号
     */
    public void verifyAndUpdateMobile(String mobile, String code) {
        // Mobile and code travel in one request, so the repository verifies and updates in a
        // single call.
        AuthMobileCodeRequest request = new AuthMobileCodeRequest();
        request.mobile = mobile;
        request.code = code;
        repository.authAndUpdateMobile(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(
                        new ErrorHandleSubscriber<Object>(errorHandler) {
                            /**
                             * 请求成功
                             */
                            @Override
                            public void onNext(Object o) {
                                view.onPhoneUpdated();
                            }
                        });
    }

}

/*
 * Runs the second step of changing the account email: sending a code to the given address,
 * verifying that code together with the address, and running a resend countdown on the view's
 * button. sendEmailCode starts the countdown only after the repository emits a success, and
 * verifyAndUpdateEmail reports back through view.onEmailUpdated. Both requests show a loading
 * indicator at subscription, hide it in doFinally, and pass failures to the shared RxErrorHandler.
 * The countdown handle lives in one field, and startCountDown disposes the previous countdown
 * before replacing it.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthEmailCodeRequest;
import com.obvator.mall.mvp.model.repository.UpdateEmailRepository;
import com.obvator.mall.mvp.ui.activity.UpdateEmailTwoActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改邮箱第2步
 */
public class UpdateEmailTwoPresenter extends BasePresenter<UpdateEmailTwoActivity, UpdateEmailRepository> {

    /**
     * Handle for the running resend countdown; null before the first start and after
     * cancelCountDown.
     */
    private Disposable countDownDisposable;

    /**
     * Application-wide handler that ErrorHandleSubscriber hands request failures to, so the onNext
     * overrides below only cover success.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public UpdateEmailTwoPresenter(UpdateEmailTwoActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(UpdateEmailRepository.class));
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // With no countdown, or when called twice, this does nothing; a countdown that already
        // finished is only dropped, not disposed again.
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
        // interval emits 0, 1, 2... with the first tick immediate, take(61) stops after tick 60,
        // and the map turns ticks into 60, 59, ... 0, so the label runs from "60s" to "0s" over
        // about 60 seconds before completion re-enables the button.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // Runs at subscription on the calling thread, so the button is disabled before
                    // the first tick reaches the main thread.
                    view.setSmsButtonEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.setSmsButtonText(String.format(Locale.getDefault(), "%ds 重新获取", aLong)),
                        e -> {
                            // Error and completion both restore the button; disposing the
                            // countdown calls neither.
                            view.setSmsButtonEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            view.setSmsButtonEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        });
    }

    /**
     * 发送邮箱验证码
     */
    public void sendEmailCode(String email) {
        repository.sendEmailCode(email)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("发送验证码...");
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
                                view.showToast("验证码已发送");
                                // Each successful emission restarts the countdown, and
                                // startCountDown cancels any earlier one first.
                                startCountDown();
                            }
                        }
                );
    }

    /**
     * 验证邮箱验证码并更新邮箱
     */
    public void verifyAndUpdateEmail(String email, String code) {
        AuthEmailCodeRequest request = new AuthEmailCodeRequest();
        request.email = email;
        request.code = code;
        repository.authAndUpdateEmail(request)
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
                                view.onEmailUpdated();
                            }
                        }
                );
    }


}

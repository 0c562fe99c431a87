/*
 * Runs the second step of adding an email: sending a code to the entered address, then checking it
 * while updating the account's email. It gets its repository and RxErrorHandler from
 * AppComponentHolder itself instead of through AbstractPresenter. A successful send starts the
 * same 60-second countdown as the first step, toggling the button through updateSmsButton.
 * countdownDisposable lets a repeated send cancel the running timer.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.entity.user.AuthEmailCodeRequest;
import com.obvator.mall.mvp.model.repository.AddEmailRepository;
import com.obvator.mall.mvp.ui.activity.AddEmailTwoActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddEmailTwoPresenter extends BasePresenter<AddEmailTwoActivity, AddEmailRepository> {

    private RxErrorHandler errorHandler;

    private Disposable countdownDisposable;

    public AddEmailTwoPresenter(AddEmailTwoActivity addEmailTwoView) {
        super(addEmailTwoView, AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                .obtainRepository(AddEmailRepository.class));

        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void sendEmailCode(String email) {
        // The email string goes to the repository unchanged, and the countdown starts only after
        // the send succeeds.
        repository.sendEmailCode(email).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("发送验证码...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("验证码已发送");
                        startCountdown();
                    }
                });
    }

    /**
     * The email and code are copied into the request unchanged. finishBinding runs only after
     * the server accepts them.
     */
    public void verifyAndUpdateEmail(String email, String code) {
        AuthEmailCodeRequest request = new AuthEmailCodeRequest();
        request.email = email;
        request.code = code;

        repository.authAndUpdateEmail(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.finishBinding();
                    }
                });
    }

    /**
     * Can be called when no timer exists. A timer that is already disposed is not disposed again,
     * and the field ends up null in both cases.
     */
    private void disposeCountdown() {
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            countdownDisposable = null;
        }
    }

    private void startCountdown() {
        disposeCountdown();

        // Emits 60, 59 and so on down to 0, one each second. take(61) keeps interval ticks 0 to 60
        // and map subtracts each from 60, so the label reads 60s first and 0s last before
        // completion.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(num -> 60 - num)
                .doOnSubscribe(disposable -> {
                    // The subscription is passed to addDisposable besides being stored in
                    // countdownDisposable. The button is disabled on the main thread, because
                    // subscribing happens inside onNext.
                    addDisposable(disposable);
                    view.updateSmsButton(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        value -> {
                            view.setSmsButtonText(String.format(Locale.getDefault(), "%ds 重新获取", value));
                        },
                        throwable -> {
                            // An error ends the countdown the same way completion does, so the
                            // button is re-enabled whether the timer fails or finishes.
                            view.updateSmsButton(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            view.updateSmsButton(true);
                            view.setSmsButtonText("发送验证码");
                        }
                );
    }
}

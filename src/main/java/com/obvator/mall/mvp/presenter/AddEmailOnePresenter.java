/*
 * Runs the first step of adding an email: sending an SMS code to the user's mobile, checking the
 * entered code, and loading customer service info. It does not use AbstractPresenter, so it gets
 * its repository and RxErrorHandler itself from AppComponentHolder. A successful SMS send starts a
 * 60-second countdown that disables the send button and shows the seconds left.
 * countdownDisposable keeps that timer so a new send can cancel the old one first.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;
import com.obvator.mall.mvp.model.repository.AddEmailRepository;
import com.obvator.mall.mvp.ui.activity.AddEmailOneActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddEmailOnePresenter extends BasePresenter<AddEmailOneActivity, AddEmailRepository> {

    private RxErrorHandler errorHandler;

    /**
     * The current countdown subscription. It is null before the first countdown and after
     * disposeCountdown has cleared it.
     */
    private Disposable countdownDisposable;

    public AddEmailOnePresenter(AddEmailOneActivity addEmailView) {
        super(addEmailView, AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                .obtainRepository(AddEmailRepository.class));

        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * The repository call takes no phone number, and the countdown starts only after the server
     * accepts the send.
     */
    public void sendSmsCode() {
        repository.sendUserMobileCode().observeOn(AndroidSchedulers.mainThread())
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

    public void verifySmsCode(String code) {
        VCodeRequest codeRequest = new VCodeRequest();
        // The entered code goes into the request as is, and finishAndRedirect runs only when the
        // server accepts it.
        codeRequest.vCode = code;
        repository.authBySmsCode(codeRequest).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.finishAndRedirect();
                    }
                });
    }

    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        repository.getQidianInfo(shopId, id, scene).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse qidianInfoResponse) {
                        view.showCustomerService(qidianInfoResponse);
                    }
                });
    }

    /**
     * Disposes the old timer only if it is still live, then sets the field to null in either case.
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
        // Cancelling first keeps two timers from writing to the same button when the code is sent
        // again during a countdown.
        disposeCountdown();

        // With a delay of 0, interval ticks at once and then every second. take(61) keeps ticks 0
        // to 60, and map turns them into 60 down to 0 before the stream completes.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(num -> 60 - num)
                .doOnSubscribe(disposable -> {
                    // Runs at subscribe time on the caller's thread. Here that is the main thread,
                    // because startCountdown is called from onNext after observeOn.
                    addDisposable(disposable);
                    view.setSmsEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        value -> {
                            view.setSmsButtonText(String.format(Locale.getDefault(), "%ds 重新获取", value));
                        },
                        throwable -> {
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            // Completion after the tick that shows 0 re-enables the button and
                            // restores its label, and the error branch above does the same.
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        }
                );
    }
}

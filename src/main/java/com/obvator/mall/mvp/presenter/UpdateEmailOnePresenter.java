/*
 * Sends an SMS code to the user's mobile, checks a code the user entered, and fetches customer
 * service info for the view to open. Each server call registers through addDisposable, shows a
 * loading message while in flight, and leaves failures to the shared RxErrorHandler. A successful
 * send starts a 60-second countdown on the SMS button. The countdown is kept in
 * countdownDisposable so that a later send can cancel the old timer before starting a new one.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;
import com.obvator.mall.mvp.model.repository.UpdateEmailRepository;
import com.obvator.mall.mvp.ui.activity.UpdateEmailOneActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UpdateEmailOnePresenter extends BasePresenter<UpdateEmailOneActivity,
        UpdateEmailRepository> {

    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public UpdateEmailOnePresenter(UpdateEmailOneActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                .obtainRepository(UpdateEmailRepository.class));
    }

    /**
     * Only the code is sent. Success closes the screen through closeAfterUpdate. A failed call
     * reaches only errorHandler, and the screen stays open.
     */
    public void verifyCode(String code) {
        VCodeRequest request = new VCodeRequest();
        request.vCode = code;
        repository.authBySmsCode(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.closeAfterUpdate();
                    }
                });
    }

    public void sendVerifyCode() {
        repository.sendUserMobileCode()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("获取验证码...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The countdown starts only after the server confirms the send. A failed
                        // send leaves the button as it was.
                        view.showToast("短信验证码已发送");
                        startCountdown();
                    }
                });
    }

    /**
     * The three ids are passed straight to the repository, and the view receives the response only
     * on success.
     */
    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse infoResponse) {
                        view.openCustomerService(infoResponse);
                    }
                });
    }

    //倒计时
    private Disposable countdownDisposable;

    /**
     * interval(0, 1s) fires at once and then every second. take(61) keeps ticks 0 to 60, and map
     * turns them into 60 down to 0, so the button reads 60s first and 0s after 60 seconds.
     * Completion then re-enables the button and restores its text. stopCountdown runs first so
     * that repeated sends do not leave two timers writing to the button.
     */
    private void startCountdown() {
        stopCountdown();
        countdownDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61L)
                        .map(aLong -> 60L - aLong)
                        .doOnSubscribe(disposable -> {
                            // doOnSubscribe sits before observeOn, so it runs on the subscribing
                            // thread. That is the main thread, because startCountdown is called
                            // from an onNext observed there. The disposable is registered through
                            // addDisposable as well as being kept in countdownDisposable.
                            addDisposable(disposable);
                            view.setSmsButtonEnabled(false);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong ->
                                        view.setSmsButtonText(String.format(Locale.getDefault(),
                                                "%ds 重新获取",
                                                aLong)),
                                throwable -> {
                                    // An error resets the button the same way completion does, so
                                    // a failed timer does not leave it disabled. Disposing the
                                    // timer runs neither callback.
                                    view.setSmsButtonEnabled(true);
                                    view.setSmsButtonText("发送验证码");
                                },
                                () -> {
                                    view.setSmsButtonEnabled(true);
                                    view.setSmsButtonText("发送验证码");
                                });
    }

    /**
     * Disposes a running timer and clears the reference. It does nothing when no timer was
     * started.
     */
    private void stopCountdown() {
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            countdownDisposable = null;
        }
    }
}

/*
 * Drives the second step of setting the payment password: six independent one-second timers that
 * each mask one entry dot on the view, plus submission of the new password. Each startNthTimer
 * cancels its own previous timer first, so calling it again restarts that dot's one-second wait.
 * Each public cancelNthTimer stops a pending mask. A timer calls view.onHookReserved on each tick
 * and the matching maskDot method when it ends by completion or error, never when it is cancelled.
 * submitPayPassword sends the password and calls view.onPasswordUpdated on success, with loading
 * shown at subscription and hidden in doFinally.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.PayPasswordRequest;
import com.obvator.mall.mvp.model.repository.UpdatePswRepository;
import com.obvator.mall.mvp.ui.activity.UpdatePswTwoActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 设置支付密码第2步
 */
public class UpdatePswTwoPresenter extends BasePresenter<UpdatePswTwoActivity, UpdatePswRepository> {
    /**
     * Shared handler that ErrorHandleSubscriber routes submit failures to.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    /**
     * One handle per dot; each is touched only by its own start and cancel methods, so timers for
     * different dots never cancel each other.
     */
    private Disposable firstTimerDisposable;
    private Disposable secondTimerDisposable;
    private Disposable thirdTimerDisposable;
    private Disposable fourthTimerDisposable;
    private Disposable fifthTimerDisposable;
    private Disposable sixthTimerDisposable;

    public UpdatePswTwoPresenter(UpdatePswTwoActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(UpdatePswRepository.class));
    }

    public void cancelFirstTimer() {
        // Disposes only a timer that is still running, then clears the field; with no timer, or
        // after the dot was masked, the call just leaves the field null.
        if (firstTimerDisposable != null) {
            if (!firstTimerDisposable.isDisposed()) {
                firstTimerDisposable.dispose();
            }
            firstTimerDisposable = null;
        }
    }

    public void cancelSecondTimer() {
        if (secondTimerDisposable != null) {
            if (!secondTimerDisposable.isDisposed()) {
                secondTimerDisposable.dispose();
            }
            secondTimerDisposable = null;
        }
    }

    public void cancelThirdTimer() {
        if (thirdTimerDisposable != null) {
            if (!thirdTimerDisposable.isDisposed()) {
                thirdTimerDisposable.dispose();
            }
            thirdTimerDisposable = null;
        }
    }

    /**
     * 约 1 秒后遮盖第 1 个圆点
     */
    public void startFirstTimer() {
        cancelFirstTimer();
        // interval emits 0 at once and 1 after a second, take(2) ends the stream there, and the
        // map turns these into 1 then 0, so onHookReserved runs twice and maskDot1 follows about
        // one second after the start, from either completion or error.
        firstTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> {
                    // Registered with the presenter like the other subscriptions; the handle
                    // returned by subscribe is still kept in firstTimerDisposable for
                    // cancelFirstTimer.
                    addDisposable(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.onHookReserved(),
                        e -> view.maskDot1(),
                        () -> view.maskDot1()
                );
    }

    /**
     * 约 1 秒后遮盖第 2 个圆点
     */
    public void startSecondTimer() {
        cancelSecondTimer();
        // Same two-tick, one-second shape as the first timer, ending in maskDot2.
        secondTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.onHookReserved(),
                        e -> view.maskDot2(),
                        () -> view.maskDot2()
                );
    }

    /**
     * 约 1 秒后遮盖第 3 个圆点
     */
    public void startThirdTimer() {
        cancelThirdTimer();
        // Same shape again; the third dot is masked about one second after this start.
        thirdTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.onHookReserved(),
                        e -> view.maskDot3(),
                        () -> view.maskDot3()
                );
    }

    /**
     * 约 1 秒后遮盖第 4 个圆点
     */
    public void startFourthTimer() {
        // cancelFourthTimer is declared further down; calling it first keeps a restart from
        // leaving two timers running for dot 4.
        cancelFourthTimer();
        // Same two-tick timer, ending in maskDot4 unless cancelled first.
        fourthTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.onHookReserved(),
                        e -> view.maskDot4(),
                        () -> view.maskDot4()
                );
    }

    /**
     * 约 1 秒后遮盖第 5 个圆点
     */
    public void startFifthTimer() {
        cancelFifthTimer();
        // Same two-tick timer, ending in maskDot5 unless cancelled first.
        fifthTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.onHookReserved(),
                        e -> view.maskDot5(),
                        () -> view.maskDot5()
                );
    }

    /**
     * 约 1 秒后遮盖第 6 个圆点
     */
    public void startSixthTimer() {
        cancelSixthTimer();
        // Same two-tick timer, ending in maskDot6 unless cancelled first.
        sixthTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.onHookReserved(),
                        e -> view.maskDot6(),
                        () -> view.maskDot6()
                );
    }

    /**
     * Same guard as the other cancel methods: dispose only when still running, then null the
     * field.
     */
    public void cancelFourthTimer() {
        if (fourthTimerDisposable != null) {
            if (!fourthTimerDisposable.isDisposed()) {
                fourthTimerDisposable.dispose();
            }
            fourthTimerDisposable = null;
        }
    }

    public void cancelFifthTimer() {
        if (fifthTimerDisposable != null) {
            if (!fifthTimerDisposable.isDisposed()) {
                fifthTimerDisposable.dispose();
            }
            fifthTimerDisposable = null;
        }
    }

    public void cancelSixthTimer() {
        if (sixthTimerDisposable != null) {
            if (!sixthTimerDisposable.isDisposed()) {
                sixthTimerDisposable.dispose();
            }
            sixthTimerDisposable = null;
        }
    }

    /**
     * 设置支付密码
     */
    public void submitPayPassword(String password) {
        // The password goes into the request as given; no length or digit checks are made here.
        PayPasswordRequest request = new PayPasswordRequest();
        request.password = password;

        repository.setPayPassword(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    /**
                     * 请求成功
                     */
                    @Override
                    public void onNext(Object o) {
                        // Reached only on a successful emission; errors stop at the error handler.
                        view.onPasswordUpdated();
                    }
                });
    }

}

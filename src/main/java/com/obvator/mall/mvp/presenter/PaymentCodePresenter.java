/*
 * Backs a pay-password screen with six digit positions and three password requests. Each position
 * has a one-second timer in its own Disposable field. Its start method cancels the previous timer
 * and starts a new one, which calls onEmptyHook on each tick and the matching setPwNMask when it
 * ends. The stop method cancels the timer so the mask is not applied. updatePayPassword,
 * setPayPassword and checkPayPassword each build a request, show a loading indicator while it
 * runs, report success to a view callback, and send failures to the shared RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.BooleanResponse;
import com.obvator.mall.mvp.model.entity.user.PayPasswordRequest;
import com.obvator.mall.mvp.model.entity.user.UpdatePasswordRequest;
import com.obvator.mall.mvp.model.repository.PaymentCodeRepository;
import com.obvator.mall.mvp.ui.activity.PaymentCodeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PaymentCodePresenter extends BasePresenter<PaymentCodeActivity, PaymentCodeRepository> {

    private RxErrorHandler errorHandler;

    private Disposable firstCountdown;
    private Disposable secondCountdown;
    private Disposable thirdCountdown;
    private Disposable fourthCountdown;
    private Disposable fifthCountdown;
    private Disposable sixthCountdown;

    public PaymentCodePresenter(PaymentCodeActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(PaymentCodeRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * interval(0, 1, SECONDS).take(2) ticks at 0 s and 1 s, then completes; the mapped count of 1
     * then 0 is never read. onEmptyHook runs on both ticks, and setPw1Mask runs on completion or
     * error about one second after the start. Stopping first means a repeated call restarts the
     * second and drops the earlier pending mask.
     */
    public void startFirstCountdown() {
        stopFirstCountdown();

        firstCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onEmptyHook(),
                        throwable -> view.setPw1Mask(),
                        () -> view.setPw1Mask());
    }

    /**
     * Same timer as startFirstCountdown, for the second digit, ending in setPw2Mask.
     */
    public void startSecondCountdown() {
        stopSecondCountdown();

        secondCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onEmptyHook(),
                        throwable -> view.setPw2Mask(),
                        () -> view.setPw2Mask());
    }

    /**
     * Same timer for the third digit, ending in setPw3Mask.
     */
    public void startThirdCountdown() {
        stopThirdCountdown();

        thirdCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onEmptyHook(),
                        throwable -> view.setPw3Mask(),
                        () -> view.setPw3Mask());
    }

    /**
     * Same timer for the fourth digit, ending in setPw4Mask.
     */
    public void startFourthCountdown() {
        stopFourthCountdown();

        fourthCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onEmptyHook(),
                        throwable -> view.setPw4Mask(),
                        () -> view.setPw4Mask());
    }

    /**
     * Same timer for the fifth digit, ending in setPw5Mask.
     */
    public void startFifthCountdown() {
        stopFifthCountdown();

        fifthCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onEmptyHook(),
                        throwable -> view.setPw5Mask(),
                        () -> view.setPw5Mask());
    }

    /**
     * Same timer for the sixth digit, ending in setPw6Mask.
     */
    public void startSixthCountdown() {
        stopSixthCountdown();

        sixthCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onEmptyHook(),
                        throwable -> view.setPw6Mask(),
                        () -> view.setPw6Mask());
    }

    /**
     * Cancels the first digit's timer so setPw1Mask is not called, then clears the field. A
     * completed timer already reports isDisposed, and with no stored timer the method does
     * nothing.
     */
    public void stopFirstCountdown() {
        if (firstCountdown != null) {
            if (!firstCountdown.isDisposed()) {
                firstCountdown.dispose();
            }
            firstCountdown = null;
        }
    }

    /**
     * Same as stopFirstCountdown, for the second digit.
     */
    public void stopSecondCountdown() {
        if (secondCountdown != null) {
            if (!secondCountdown.isDisposed()) {
                secondCountdown.dispose();
            }
            secondCountdown = null;
        }
    }

    /**
     * Same as stopFirstCountdown, for the third digit.
     */
    public void stopThirdCountdown() {
        if (thirdCountdown != null) {
            if (!thirdCountdown.isDisposed()) {
                thirdCountdown.dispose();
            }
            thirdCountdown = null;
        }
    }

    /**
     * Same as stopFirstCountdown, for the fourth digit.
     */
    public void stopFourthCountdown() {
        if (fourthCountdown != null) {
            if (!fourthCountdown.isDisposed()) {
                fourthCountdown.dispose();
            }
            fourthCountdown = null;
        }
    }

    /**
     * Same as stopFirstCountdown, for the fifth digit.
     */
    public void stopFifthCountdown() {
        if (fifthCountdown != null) {
            if (!fifthCountdown.isDisposed()) {
                fifthCountdown.dispose();
            }
            fifthCountdown = null;
        }
    }

    /**
     * Same as stopFirstCountdown, for the sixth digit.
     */
    public void stopSixthCountdown() {
        if (sixthCountdown != null) {
            if (!sixthCountdown.isDisposed()) {
                sixthCountdown.dispose();
            }
            sixthCountdown = null;
        }
    }

    /**
     * Sends the old and new pay passwords together. The reply body is ignored, and success is
     * reported only by calling the view.
     */
    public void updatePayPassword(String oldPassword, String password) {
        UpdatePasswordRequest request = new UpdatePasswordRequest();
        request.oldPassword = oldPassword;
        request.password = password;

        repository.updatePayPassword(request)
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
                    @Override
                    public void onNext(Object o) {
                        // This success path calls onPayPasswordForgot, not onPayPasswordSuccess,
                        // which setPayPassword uses.
                        view.onPayPasswordForgot();
                    }
                });
    }
    
    /**
     * Sets a pay password from a single value; any reply counts as success and leads to
     * onPayPasswordSuccess.
     */
    public void setPayPassword(String password) {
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
                    @Override
                    public void onNext(Object o) {
                        view.onPayPasswordSuccess();
                    }
                });
    }
    
     /**
      * Asks the server whether the given password matches and passes only the boolean result to
      * the view.
      */
     public void checkPayPassword(String password) {
        PayPasswordRequest request = new PayPasswordRequest();
        request.password = password;

        repository.checkPayPassword(request)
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
                .subscribe(new ErrorHandleSubscriber<BooleanResponse>(errorHandler) {
                    @Override
                    public void onNext(BooleanResponse response) {
                        // A false flag still arrives through onNext, so a mismatch is handled by
                        // the view rather than by errorHandler.
                        view.onOldPasswordChecked(response.flag);
                    }
                });
    }
}

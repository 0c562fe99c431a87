/*
 * Backs a six-digit payment password screen and the payment and cash-out requests made from it.
 * Each digit position has its own one-second timer held in a Disposable field. A start method
 * cancels any running timer for that position and begins a new one, which tells the view to mask
 * that digit when it ends. The matching stop method cancels the timer so the mask call does not
 * happen. payOrder and cashOut go through PayWordRepository with a loading dialog shown while they
 * run. A successful payment posts two events on the default EventBus before the view is notified.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentRequest;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentResponse;
import com.obvator.mall.mvp.model.entity.user.CashOutRequest;
import com.obvator.mall.mvp.model.entity.user.CashoutResponse;
import com.obvator.mall.mvp.model.event.PaySuccessEvent;
import com.obvator.mall.mvp.model.event.PayedOrderEvent;
import com.obvator.mall.mvp.model.repository.PayWordRepository;
import com.obvator.mall.mvp.ui.activity.PayWordActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class PayWordPresenter extends BasePresenter<PayWordActivity, PayWordRepository> {

    private RxErrorHandler errorHandler;

    /**
     * One timer per digit position. A stop method resets it to null, but a timer that completed on
     * its own stays in the field, already disposed, until the next start or stop.
     */
    private Disposable firstCountdown;
    private Disposable secondCountdown;
    private Disposable thirdCountdown;
    private Disposable fourthCountdown;
    private Disposable fifthCountdown;
    private Disposable sixthCountdown;

    public PayWordPresenter(PayWordActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(PayWordRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * interval(0, 1, SECONDS).take(2) emits 0 at once and 1 after one second, then completes; map
     * turns these into 1 and 0, a count that is never read. Each tick calls onSixthDigitEntered,
     * so that callback runs twice. About one second after the start, completion (or an error)
     * calls maskPw1. Because the method stops any earlier timer first, a call within that second
     * discards the old timer and its pending mask.
     */
    public void startFirstCountdown() {
        stopFirstCountdown();

        firstCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onSixthDigitEntered(),
                        throwable -> view.maskPw1(),
                        () -> view.maskPw1());
    }

    /**
     * Same one-second timer as startFirstCountdown, for the second digit, ending in maskPw2.
     */
    public void startSecondCountdown() {
        stopSecondCountdown();

        secondCountdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onSixthDigitEntered(),
                        throwable -> view.maskPw2(),
                        () -> view.maskPw2());
    }

    /**
     * Same timer for the third digit, ending in maskPw3.
     */
    public void startThirdCountdown() {
        stopThirdCountdown();

        thirdCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onSixthDigitEntered(),
                        throwable -> view.maskPw3(),
                        () -> view.maskPw3());
    }

    /**
     * Same timer for the fourth digit, ending in maskPw4.
     */
    public void startFourthCountdown() {
        stopFourthCountdown();

        fourthCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onSixthDigitEntered(),
                        throwable -> view.maskPw4(),
                        () -> view.maskPw4());
    }

    /**
     * Same timer for the fifth digit, ending in maskPw5.
     */
    public void startFifthCountdown() {
        stopFifthCountdown();

        fifthCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onSixthDigitEntered(),
                        throwable -> view.maskPw5(),
                        () -> view.maskPw5());
    }

    /**
     * Same timer for the sixth digit, ending in maskPw6; like the other five it calls
     * onSixthDigitEntered on each tick.
     */
    public void startSixthCountdown() {
        stopSixthCountdown();

        sixthCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> view.onSixthDigitEntered(),
                        throwable -> view.maskPw6(),
                        () -> view.maskPw6());
    }

    /**
     * Cancels the second digit's timer so maskPw2 is not called, then clears the field. It does
     * nothing when no timer is stored.
     */
    public void stopSecondCountdown() {
        if (secondCountdown != null) {
            // A timer that has already completed reports isDisposed as true, so only a running
            // timer is disposed here.
            if (!secondCountdown.isDisposed()) {
                secondCountdown.dispose();
            }
            secondCountdown = null;
        }
    }

    /**
     * Same as stopSecondCountdown, for the third digit and maskPw3.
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
     * Same as stopSecondCountdown, for the first digit and maskPw1.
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
     * Same as stopSecondCountdown, for the fourth digit.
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
     * Same as stopSecondCountdown, for the fifth digit.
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
     * Same as stopSecondCountdown, for the sixth digit.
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
     * Submits a cash-out request and passes the CashoutResponse to onCashOutSuccess. The loading
     * dialog is shown on subscribe and hidden on success, error or disposal. Failures go to
     * errorHandler.
     */
    public void cashOut(CashOutRequest request) {
        repository.cashOut(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoadingDialog();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CashoutResponse>(errorHandler) {
                    @Override
                    public void onNext(CashoutResponse response) {
                        view.onCashOutSuccess(response);
                    }
                });
    }
    
    /**
     * Pays an order with a fixed payType of 3, plus the entered pay password and SMS code.
     */
    public void payOrder(final String orderNo, String payPassword, String smsCode) {
        OrderPaymentRequest request = new OrderPaymentRequest();
        request.orderNo = orderNo;
        request.payType = 3;
        request.payPassword = payPassword;
        request.smsCode = smsCode;

        repository.orderPayment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("请稍后...");
                })
                .doFinally(() -> view.hideLoadingDialog())
                .subscribe(new ErrorHandleSubscriber<OrderPaymentResponse>(errorHandler) {
                    @Override
                    public void onNext(OrderPaymentResponse response) {
                        // PayedOrderEvent carries the paid order number, and PaySuccessEvent
                        // follows without data. Both are posted before showErrorAndFinish is
                        // called with the same order number.
                        PayedOrderEvent event = new PayedOrderEvent();
                        event.orderNo = orderNo;
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new PaySuccessEvent());
                        view.showErrorAndFinish(orderNo);
                    }

                    // Overriding onError replaces ErrorHandleSubscriber's default routing to
                    // errorHandler, so a payment failure shows its message in the view's popup
                    // instead. That message is null when the throwable carries none.
                    @Override
                    public void onError(Throwable t) {
                        view.showErrorPopup(t.getMessage());
                    }
                });
    }
}

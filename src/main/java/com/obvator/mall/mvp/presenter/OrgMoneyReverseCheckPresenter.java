/*
 * Runs the organisation bank-card check by random amount. The presenter asks the repository to
 * transfer a random amount to the given card, limits how often that may be repeated, and later
 * submits the amount the user enters. After each accepted transfer, a 60-second countdown keeps
 * the send button disabled and shows the attempts left. The countdown is held in timerDisposable,
 * so only one runs at a time. When the last attempt has been used, the view is told that attempts
 * are exhausted instead. verifyRandomAmount opens the account page on success. loadAuthResult and
 * sendVerifyEmail load the authentication result and email a verification message. Every call
 * shows a loading dialog while it runs and sends errors to the shared RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchBank;
import com.obvator.mall.mvp.model.entity.user.EOrgTransferRandomAmountRequest;
import com.obvator.mall.mvp.model.entity.user.EOrgVerifyRandomAmountRequest;
import com.obvator.mall.mvp.model.entity.user.EmailRequest;
import com.obvator.mall.mvp.model.repository.OrgMoneyReverseCheckRepository;
import com.obvator.mall.mvp.ui.activity.OrgMoneyReverseCheckActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrgMoneyReverseCheckPresenter extends BasePresenter<OrgMoneyReverseCheckActivity, OrgMoneyReverseCheckRepository> {

    private RxErrorHandler errorHandler;
    /**
     * The active resend countdown, or null; startCountdown replaces it and cancelCountdown clears
     * it.
     */
    private Disposable timerDisposable;

    public OrgMoneyReverseCheckPresenter(OrgMoneyReverseCheckActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgMoneyReverseCheckRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * The view renders the result through showAuthResult, and nothing is cached here.
     */
    public void loadAuthResult() {
        repository.getAuthResult()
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
                .subscribe(new ErrorHandleSubscriber<AuthResultResponse>(errorHandler) {
                    @Override
                    public void onNext(AuthResultResponse authResultResponse) {
                        view.showAuthResult(authResultResponse);
                    }
                });
    }

    /**
     * Copies bank, province, city, bank name and CNAPS code from the selected branch and adds the
     * card number and image. bankInfo must be non-null because its fields are read directly.
     * remainTimes must be non-null because it is unboxed when the transfer succeeds.
     */
    public void transferRandomAmount(EOrgSubbranchBank bankInfo, String cardNo, String playAuthImg, Integer remainTimes) {
        EOrgTransferRandomAmountRequest request = new EOrgTransferRandomAmountRequest();
        request.bank = bankInfo.bank;
        request.province = bankInfo.province;
        request.city = bankInfo.city;
        request.bankName = bankInfo.bankName;
        request.cardNo = cardNo;
        request.cnapsCode = bankInfo.cnapsCode;
        request.playAuthImg = playAuthImg;
        repository.orgTransferRandomAmount(request)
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
                        // remainTimes counts the attempts left including this one. With 3, success
                        // starts a countdown labelled with 2 left. With 1 or less, this was the
                        // last attempt, so the view shows the exhausted state and no countdown
                        // starts.
                        if (remainTimes <= 1) {
                            view.showTimesExhausted();
                        } else {
                            startCountdown(remainTimes - 1);
                        }
                    }
                });
    }

    /**
     * The parameter is the number of attempts still allowed after the transfer that just
     * succeeded; every tick shows it, and it is written back to the view when the countdown ends.
     */
    private void startCountdown(Integer remainTimes) {
        // Stops any earlier timer, so a retry never leaves two countdowns updating the same
        // button.
        cancelCountdown();

        // 倒计时60秒
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> (60 - aLong))
                .doOnSubscribe(disposable -> {
                    // Subscription registers the timer and disables the button at once. Ticks then
                    // show 60, 59 … 0, because the map subtracts each tick index from 60 and
                    // take(61) stops after the sixty-first tick. For example, with 2 attempts
                    // left, tick 15 shows 45s后可重新打款(剩2次).
                    addDisposable(disposable);
                    view.setSendMoneyEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.setSendMoneyText(String.format(Locale.getDefault(), "%ds后可重新打款(剩%d次)", aLong, remainTimes)),
                        throwable -> {
                            view.setSendMoneyEnabled(true);
                            // Completion and error both re-enable the button and store the reduced
                            // count in the view, so the view holds the same number that the label
                            // shows.
                            view.setRemainTimes(remainTimes);
                            view.setSendMoneyText("请求打款" + "(剩" + remainTimes + "次)");
                        }, () -> {
                            view.setSendMoneyEnabled(true);
                            view.setRemainTimes(remainTimes);
                            view.setSendMoneyText("请求打款" + "(剩" + remainTimes + "次)");
                        }
                );
    }

    /**
     * Public so that the view can stop the timer; with no timer running it does nothing.
     */
    public void cancelCountdown() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

    /**
     * Resends a request the caller has already built, with the same remaining-count rule as
     * transferRandomAmount; remainTimes must again be non-null.
     */
    public void retryTransferRandomAmount(EOrgTransferRandomAmountRequest request, Integer remainTimes) {
        repository.orgTransferRandomAmount(request)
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
                        // The same decision as in transferRandomAmount: 1 or fewer ends the
                        // attempts, and any higher value starts the countdown with one fewer.
                        if (remainTimes <= 1) {
                            view.showTimesExhausted();
                        } else {
                            startCountdown(remainTimes - 1);
                        }
                    }
                });
    }

    /**
     * The amount is put into the request as given; a rejected amount comes back as an error, and
     * the account page is not opened.
     */
    public void verifyRandomAmount(Double amount) {
        EOrgVerifyRandomAmountRequest request = new EOrgVerifyRandomAmountRequest();
        request.amount = amount;
        repository.orgVerifyRandomAmount(request)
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
                        view.openAccountPage();
                    }
                });
    }

    /**
     * Only the address is set on the request, and success shows a toast; failures go to the shared
     * handler.
     */
    public void sendVerifyEmail(String email) {

        EmailRequest request = new EmailRequest();
        request.email = email;

        repository.sendOrgVerifyEmail(request)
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
                        view.showToast("邮件已发送，请注意查收");
                    }
                });
    }
}

/*
 * Serves the organisation payment-check screen with four independent calls: emailing a
 * verification message, uploading an authorisation image, requesting a reverse payment whose
 * details the view shows, and loading the current authentication result for the view to act on.
 * Each call follows the same pattern. Results are observed on the main thread. The subscription is
 * handed to the base presenter and a loading dialog is shown when the call starts, and the dialog
 * is hidden when it ends. Errors go to the shared RxErrorHandler, except in the image upload,
 * which reports failure to the view itself.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgReversePaymentResponse;
import com.obvator.mall.mvp.model.entity.user.EmailRequest;
import com.obvator.mall.mvp.model.repository.OrgMoneyCheckRepository;
import com.obvator.mall.mvp.ui.activity.OrgMoneyCheckActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrgMoneyCheckPresenter extends BasePresenter<OrgMoneyCheckActivity, OrgMoneyCheckRepository> {

    /**
     * Given to each subscriber so that failures are handled app-wide unless a subscriber overrides
     * onError.
     */
    private RxErrorHandler errorHandler;

    public OrgMoneyCheckPresenter(OrgMoneyCheckActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgMoneyCheckRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void sendVerifyEmail(String email) {

        // Only the email field is filled, and the address is passed on unchanged, with no check
        // here for empty or malformed input.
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

    /**
     * The image string is passed to the repository exactly as the caller supplies it.
     */
    public void uploadAuthImg(String playAuthImg) {
        repository.uploadPlayAuthImg(playAuthImg)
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
                .subscribe(new ErrorHandleSubscriber<EOrgReversePaymentResponse>(errorHandler) {
                    @Override
                    public void onNext(EOrgReversePaymentResponse result) {
                        // The view already holds and shows the uploaded image; the response body is not used.
                    }

                    // Overriding onError replaces ErrorHandleSubscriber's routing to the shared
                    // handler, so an upload failure reaches only the view, through
                    // onSubmitAuthFailed.
                    @Override
                    public void onError(Throwable t) {
                        view.onSubmitAuthFailed();
                    }
                });
    }

    /**
     * Takes no input; the whole response goes to the view, and this presenter keeps no copy of it.
     */
    public void reversePayment() {
        repository.orgReversePayment()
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
                .subscribe(new ErrorHandleSubscriber<EOrgReversePaymentResponse>(errorHandler) {

                    @Override
                    public void onNext(EOrgReversePaymentResponse bean) {
                        view.showPaymentInfo(bean);
                    }
                });
    }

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
                        // The view's handleAuthResult decides what the result means; nothing is
                        // stored here.
                        view.handleAuthResult(authResultResponse);
                    }
                });
    }

}

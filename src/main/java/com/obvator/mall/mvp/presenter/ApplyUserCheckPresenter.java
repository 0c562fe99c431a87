/*
 * Drives the identity check screen: submitIdentityFace sends a face verification request and
 * loadAuthResult fetches the verification outcome, both through the repository taken from the app
 * component. Both calls use the same chain. Results move to the main thread, and on subscribe the
 * subscription is registered with addDisposable and a loading dialog is shown. doFinally then
 * hides the dialog whether the call completes, fails or is disposed. Only successful items reach
 * the activity, and failures go to the shared RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EIdentityFaceRequest;
import com.obvator.mall.mvp.model.entity.user.EPersonalAuthResponse;
import com.obvator.mall.mvp.model.repository.ApplyUserCheckRepository;
import com.obvator.mall.mvp.ui.activity.ApplyUserCheckActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ApplyUserCheckPresenter extends BasePresenter<ApplyUserCheckActivity, ApplyUserCheckRepository> {
    /**
     * Taken from the app component in the constructor and handed to every subscriber in this
     * class, so failures from both requests are reported the same way.
     */
    private RxErrorHandler errorHandler;

    public ApplyUserCheckPresenter(ApplyUserCheckActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(ApplyUserCheckRepository.class));
        this.errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void submitIdentityFace(EIdentityFaceRequest request) {
        // The request object is passed to the repository as given; the activity gets the
        // EPersonalAuthResponse only when the call succeeds.
        repository.identityFace(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                view.hideLoading();
            }
        })
                .subscribe(new ErrorHandleSubscriber<EPersonalAuthResponse>(errorHandler) {
                    @Override
                    public void onNext(EPersonalAuthResponse it) {
                        view.onPersonalAuthResponse(it);

                    }
                });
    }

    /**
     * 获取认证结果
     */
    public void loadAuthResult() {
        repository.getAuthResult().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                view.hideLoading();
            }
        })
                .subscribe(new ErrorHandleSubscriber<AuthResultResponse>(errorHandler) {

                    @Override
                    public void onNext(AuthResultResponse response) {
                        view.onAuthResult(response);
                    }
                });
    }

}

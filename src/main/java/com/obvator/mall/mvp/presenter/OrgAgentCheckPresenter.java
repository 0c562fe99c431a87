/*
 * Runs three independent requests for OrgAgentCheckActivity: fetching an organization sign URL,
 * sending an SMS verification code to a mobile number, and reading the authorization result. Each
 * one registers its subscription, shows a loading message, switches to the main thread for
 * delivery and hides the loader in doFinally whether it succeeds, fails or is disposed. Errors are
 * routed to the app-wide RxErrorHandler, so view callbacks run only on success. No call depends on
 * another having run first.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgSignUrlResponse;
import com.obvator.mall.mvp.model.repository.OrgAgentCheckRepository;
import com.obvator.mall.mvp.ui.activity.OrgAgentCheckActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrgAgentCheckPresenter extends BasePresenter<OrgAgentCheckActivity, OrgAgentCheckRepository> {

    /**
     * Obtained from the app component per instance and shared by all three subscribers below.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public OrgAgentCheckPresenter(OrgAgentCheckActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgAgentCheckRepository.class));
    }

    /**
     * Fetches the sign URL with no arguments and passes the whole EOrgSignUrlResponse to
     * showSignUrl.
     */
    public void loadOrgSignUrl() {
        repository.orgSignUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍等...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<EOrgSignUrlResponse>(errorHandler) {
                @Override
                public void onNext(EOrgSignUrlResponse response) {
                    view.showSignUrl(response);
                }
            });
    }

    /**
     * mobilePhone goes to orgLegalRepSignAuth as given; the response body is ignored and, on
     * success, a toast is shown and the same number is passed back to showSmsSent.
     */
    public void sendVerifyCode(String mobilePhone) {
        repository.orgLegalRepSignAuth(mobilePhone)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("正在发送...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    view.showToast("验证短信已发送，请尽快认证");
                    view.showSmsSent(mobilePhone);
                }
            });
    }

    /**
     * Reads the authorization result and leaves interpretation of the AuthResultResponse entirely
     * to handleAuthResult.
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
                public void onNext(AuthResultResponse response) {
                    view.handleAuthResult(response);
                }
            });
    }
}

/*
 * Loads the authorization result for OrgCheckResultActivity and hands it to showAuthResult. The
 * repository comes from the app component's repository manager at construction. Failures go to the
 * app-wide RxErrorHandler, so showAuthResult runs only when a response is emitted, while the
 * loader is hidden in every case.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.repository.OrgCheckResultRepository;
import com.obvator.mall.mvp.ui.activity.OrgCheckResultActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrgCheckResultPresenter extends BasePresenter<OrgCheckResultActivity, OrgCheckResultRepository> {

    /**
     * Resolved from the app component per presenter instance and used by the one subscriber here.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public OrgCheckResultPresenter(OrgCheckResultActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgCheckResultRepository.class));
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
                public void onNext(AuthResultResponse response) {
                    view.showAuthResult(response);
                }
            });
    }
}

/*
 * Loads the authorization result for OrgCheckResultIngActivity and passes it to showAuthResult,
 * closing the loader afterwards through the view's dismissLoading. The repository is resolved
 * through the app component at construction, and failures go to the shared RxErrorHandler instead
 * of the view.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.repository.OrgCheckResultIngRepository;
import com.obvator.mall.mvp.ui.activity.OrgCheckResultIngActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrgCheckResultIngPresenter extends BasePresenter<OrgCheckResultIngActivity, OrgCheckResultIngRepository> {

    public OrgCheckResultIngPresenter(OrgCheckResultIngActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgCheckResultIngRepository.class));
    }

    /**
     * Declared after the constructor but still initialized during construction, because Java runs
     * field initializers right after the superclass constructor returns; errorHandler is therefore
     * set before loadAuthResult can be called.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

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
                        view.dismissLoading();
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

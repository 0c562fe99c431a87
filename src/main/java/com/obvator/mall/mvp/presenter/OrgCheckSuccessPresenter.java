/*
 * Loads the authorization result for OrgCheckSuccessActivity and hands it to showAuthResult. The
 * repository is resolved through the app component when the presenter is built. Errors are routed
 * to the shared RxErrorHandler rather than the view, and the loader is closed in every outcome.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.repository.OrgCheckSuccessRepository;
import com.obvator.mall.mvp.ui.activity.OrgCheckSuccessActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrgCheckSuccessPresenter extends BasePresenter<OrgCheckSuccessActivity, OrgCheckSuccessRepository> {
    /**
     * Obtained from the app component per instance; the subscriber in loadAuthResult reports
     * failures here.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public OrgCheckSuccessPresenter(OrgCheckSuccessActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgCheckSuccessRepository.class));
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

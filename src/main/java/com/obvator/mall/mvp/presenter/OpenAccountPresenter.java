/*
 * Loads the fund-account authorization result for OpenAccountActivity and passes it to
 * handleAuthResult. The repository is obtained from the app component's repository manager when
 * the presenter is built. Failures are routed to the app-wide RxErrorHandler, so a failed request
 * causes no view callback beyond hiding the loader.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.repository.OpenAccountRepository;
import com.obvator.mall.mvp.ui.activity.OpenAccountActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OpenAccountPresenter extends BasePresenter<OpenAccountActivity, OpenAccountRepository> {

    /**
     * Resolved once per presenter instance from the app component; the subscriber in
     * loadAuthResult reports its failures here.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public OpenAccountPresenter(OpenAccountActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OpenAccountRepository.class));
    }

    public void loadAuthResult() {
        repository.getFundAccountAuthResult()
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
            .subscribe(new ErrorHandleSubscriber<FundAccountAuthResultResponse>(errorHandler) {
                @Override
                public void onNext(FundAccountAuthResultResponse response) {
                    view.handleAuthResult(response);
                }
            });
    }
}

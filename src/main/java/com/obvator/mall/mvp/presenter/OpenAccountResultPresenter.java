/*
 * Loads the fund-account authorization result for OpenAccountResultActivity and hands it unchanged
 * to showResult. The repository comes from the app component's repository manager at construction.
 * Errors go to the shared RxErrorHandler instead of the view, so showResult is reached only when a
 * response is emitted.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.repository.OpenAccountResultRepository;
import com.obvator.mall.mvp.ui.activity.OpenAccountResultActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OpenAccountResultPresenter extends BasePresenter<OpenAccountResultActivity, OpenAccountResultRepository> {

    /**
     * Taken from the app component when the presenter is created and used by the one subscriber in
     * this class.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public OpenAccountResultPresenter(OpenAccountResultActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OpenAccountResultRepository.class));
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
                    view.showResult(response);
                }
            });
    }
}

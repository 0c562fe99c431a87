/*
 * Sends a company authentication record to the server, either as a first submission through
 * submitCompanyAuth or as an update through updateCompanyAuth. Both methods share one chain: on
 * subscribe they show a loading dialog and register the subscription, doFinally hides the dialog
 * however the call ends, and success calls view.submitArgument while ignoring the response body.
 * Failures go only to the shared errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.company.CompanyResponse;
import com.obvator.mall.mvp.model.repository.ArgumentTwoRepository;
import com.obvator.mall.mvp.ui.activity.ArgumentTwoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ArgumentTwoPresenter extends BasePresenter<ArgumentTwoActivity, ArgumentTwoRepository> {
    private RxErrorHandler errorHandler;

    public ArgumentTwoPresenter(ArgumentTwoActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(ArgumentTwoRepository.class));
        this.errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * The same CompanyResponse type that describes the company is sent as the request body.
     */
    public void submitCompanyAuth(CompanyResponse request) {
        repository.submitCompanyAuth(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            view.hideLoading();
        }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object response) {
                view.submitArgument();
            }
        });
    }

    /**
     * Differs from submitCompanyAuth only in the repository call, so the activity cannot tell from
     * the callback which of the two succeeded.
     */
    public void updateCompanyAuth(CompanyResponse request) {
        repository.updateCompanyAuth(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            view.hideLoading();
        }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object response) {
                view.submitArgument();
            }
        });
    }

}

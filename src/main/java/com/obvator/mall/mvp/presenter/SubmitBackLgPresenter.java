/*
 * Loads the logistics companies for the user to pick from and then sends the filled-in
 * ApplyAfterLogRequest through updateBackLogisticsInfo, both via SubmitBackLgRepository. Each call
 * shows a loading dialog on subscribe and hides it in doFinally after success or failure. Failures
 * go to the inherited errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.order.ApplyAfterLogRequest;
import com.obvator.mall.mvp.model.entity.order.LogisticsCompanyResponse;
import com.obvator.mall.mvp.model.repository.SubmitBackLgRepository;
import com.obvator.mall.mvp.ui.activity.SubmitBackLgActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SubmitBackLgPresenter extends AbstractPresenter<SubmitBackLgActivity, SubmitBackLgRepository> {
    public SubmitBackLgPresenter(SubmitBackLgActivity activity) {
        super(activity);
    }

    @Override
    protected Class<SubmitBackLgRepository> getRepositoryClass() {
        return SubmitBackLgRepository.class;
    }

    public void loadLogisticsCompanies() {
        repository.getLogisticsCompany()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<LogisticsCompanyResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<LogisticsCompanyResponse> list) {
                        // The list reaches the view as received; an empty list is passed on as
                        // well.
                        view.showLogisticsList(list);
                    }
                });
    }

    /**
     * The request is sent as the caller built it. On success the view receives its aftersalesId,
     * read from the same object the lambda captured.
     */
    public void submitBackLogistics(ApplyAfterLogRequest request) {
        repository.updateBackLogisticsInfo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.onCancelSuccess(request.aftersalesId);
                    }
                });
    }
}

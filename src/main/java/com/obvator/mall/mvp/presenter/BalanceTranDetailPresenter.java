/*
 * Fetches one company balance transaction detail by id and hands it to the activity, using the
 * repository from the AbstractPresenter base with a loading dialog shown on subscribe and hidden
 * in doFinally.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.CompanyBalanceTranDetailResponse;
import com.obvator.mall.mvp.model.repository.CompanyTranDetailRepository;
import com.obvator.mall.mvp.ui.activity.BalanceTranDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BalanceTranDetailPresenter extends AbstractPresenter<BalanceTranDetailActivity, CompanyTranDetailRepository> {

    public BalanceTranDetailPresenter(BalanceTranDetailActivity view) {
        super(view);
    }

    @Override
    protected Class<CompanyTranDetailRepository> getRepositoryClass() {
        return CompanyTranDetailRepository.class;
    }

    /**
     * The Integer id is passed through unchecked; on failure the inherited errorHandler reports it
     * and showDetail is not called.
     */
    public void loadBalanceTranDetail(Integer id) {
        repository.getCompanyTranDetailForBalance(id).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            view.hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<CompanyBalanceTranDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(CompanyBalanceTranDetailResponse response) {
                        view.showDetail(response);

                    }
                });
    }
}

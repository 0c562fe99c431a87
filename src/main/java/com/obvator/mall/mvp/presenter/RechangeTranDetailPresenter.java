/*
 * Loads the transaction detail of one recharge request and shows it in the activity. A loading
 * dialog appears at subscription and is hidden by doFinally after success, error or disposal.
 * Failures go to the inherited errorHandler and skip showTranDetail.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.CompanyRechargeTranDetailResponse;
import com.obvator.mall.mvp.model.repository.CompanyTranDetailRepository;
import com.obvator.mall.mvp.ui.activity.RechargeTranDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 充值交易明细 Presenter
 */
public class RechangeTranDetailPresenter extends AbstractPresenter<RechargeTranDetailActivity, CompanyTranDetailRepository> {

    public RechangeTranDetailPresenter(RechargeTranDetailActivity activity) {
        super(activity);
    }

    @Override
    protected Class<CompanyTranDetailRepository> getRepositoryClass() {
        return CompanyTranDetailRepository.class;
    }

    public void loadRechargeTranDetail(Integer rechargeRequestId) {
        // The id is passed to the repository as given, null included.
        repository.getCompanyTranDetailForRecharge(rechargeRequestId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CompanyRechargeTranDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(CompanyRechargeTranDetailResponse detailResponse) {
                        // Runs on the main thread because of the observeOn above, and only when a
                        // reply arrives.
                        view.showTranDetail(detailResponse);
                    }
                });
    }
}

/*
 * Loads the fund account detail for the cash-out screen and hands it to showFundAccount. Results
 * arrive on the main thread and failures go to errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;
import com.obvator.mall.mvp.model.repository.CashOutOneRepository;
import com.obvator.mall.mvp.ui.activity.CashOutOneActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 提现页面
 */
public class CashOutOnePresenter extends AbstractPresenter<CashOutOneActivity, CashOutOneRepository> {

    public CashOutOnePresenter(CashOutOneActivity view) {
        super(view);
    }

    @Override
    protected Class<CashOutOneRepository> getRepositoryClass() {
        return CashOutOneRepository.class;
    }

    /**
     * showProgress controls both ends of the request. When it is false, doOnSubscribe shows no
     * indicator and doFinally hides none, so a silent reload never hides an indicator opened
     * elsewhere. The subscription is registered through addDisposable either way.
     */
    public void loadFundAccountDetail(boolean showProgress) {
        repository.getCashOutFundAccountDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (showProgress) {
                        view.showLoading("请稍后...");
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (showProgress) {
                    view.hideLoading();
                }
            }
        }).subscribe(new ErrorHandleSubscriber<FundAccountDetailResponse>(errorHandler) {
            @Override
            public void onNext(FundAccountDetailResponse fundAccountDetailResponse) {
                view.showFundAccount(fundAccountDetailResponse);
            }
        });
    }
}

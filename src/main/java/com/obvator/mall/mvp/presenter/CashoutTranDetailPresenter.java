/*
 * Loads one cash-out transaction record through CompanyTranDetailRepository and passes it to
 * showTranDetail. A loading indicator is shown while the request runs, results are delivered on
 * the main thread, and failures go to errorHandler without reaching the view. The subscription is
 * registered through addDisposable.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.CompanyCashoutTranDetailResponse;
import com.obvator.mall.mvp.model.repository.CompanyTranDetailRepository;
import com.obvator.mall.mvp.ui.activity.CashoutTranDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 提现记录详情
 */
public class CashoutTranDetailPresenter extends AbstractPresenter<CashoutTranDetailActivity, CompanyTranDetailRepository> {

    public CashoutTranDetailPresenter(CashoutTranDetailActivity view) {
        super(view);
    }

    @Override
    protected Class<CompanyTranDetailRepository> getRepositoryClass() {
        return CompanyTranDetailRepository.class;
    }

    /**
     * Loads one cash-out record by tranId. doFinally hides the indicator on success, error or
     * disposal, so it never stays up.
     */
    public void loadTranDetail(Integer tranId){
        repository.getCompanyTranDetailForCashout(tranId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(()->view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CompanyCashoutTranDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(CompanyCashoutTranDetailResponse companyTranDetailResponse) {
                        // The response is passed through unchanged, and how it is displayed is
                        // left to showTranDetail.
                        view.showTranDetail(companyTranDetailResponse);
                    }
                });
    }


}

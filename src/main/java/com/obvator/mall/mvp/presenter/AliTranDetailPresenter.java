/*
 * Loads one company Alipay transaction detail by id for AliTranDetailActivity, using the
 * CompanyTranDetailRepository named by getRepositoryClass.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.CompanyAliPayTranDetailResponse;
import com.obvator.mall.mvp.model.repository.CompanyTranDetailRepository;
import com.obvator.mall.mvp.ui.activity.AliTranDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AliTranDetailPresenter extends AbstractPresenter<AliTranDetailActivity,CompanyTranDetailRepository> {


    public AliTranDetailPresenter(AliTranDetailActivity view) {
        super(view);
    }



    @Override
    protected Class<CompanyTranDetailRepository> getRepositoryClass() {
        return CompanyTranDetailRepository.class;
    }

    /**
     * The id goes to getCompanyTranDetailForAliPay unchanged. Loading is shown on subscribe and
     * hidden when the request completes, fails or is disposed. Only a successful reply reaches
     * setDetail, on the main thread; failures go to the inherited errorHandler.
     */
    public void loadCompanyTranDetail(Integer id) {
        repository.getCompanyTranDetailForAliPay(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CompanyAliPayTranDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(CompanyAliPayTranDetailResponse response) {
                        view.setDetail(response);
                    }
                });
    }
}

/*
 * Loads the detail of one refund transaction and shows it in the activity. A loading dialog
 * appears at subscription and is hidden by doFinally after success, error or disposal. Failures go
 * to the inherited errorHandler and skip showRefundDetail.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.CompanyRefundTranDetailResponse;
import com.obvator.mall.mvp.model.repository.CompanyTranDetailRepository;
import com.obvator.mall.mvp.ui.activity.RefundTranDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 退款交易明细 Presenter
 */
public class RefundTranDetailPresenter extends AbstractPresenter<RefundTranDetailActivity, CompanyTranDetailRepository> {

    public RefundTranDetailPresenter(RefundTranDetailActivity activity) {
        super(activity);
    }

    @Override
    protected Class<CompanyTranDetailRepository> getRepositoryClass() {
        return CompanyTranDetailRepository.class;
    }

    public void loadRefundTranDetail(Integer id) {
        // Uses the same CompanyTranDetailRepository as the recharge detail presenter, but calls
        // its refund lookup with the given id.
        repository.getCompanyTranDetailForRefund(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CompanyRefundTranDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(CompanyRefundTranDetailResponse refundResponse) {
                        // Runs on the main thread and only after a reply arrives.
                        view.showRefundDetail(refundResponse);
                    }
                });
    }
}

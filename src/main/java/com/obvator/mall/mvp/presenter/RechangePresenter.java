/*
 * Fetches the fund account detail and passes it to the activity for display. A refresh call shows
 * a loading dialog at subscription and hides it in doFinally; other calls load with no dialog.
 * Errors go to the inherited errorHandler, and then the view is not updated.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;
import com.obvator.mall.mvp.model.repository.RechangeRepository;
import com.obvator.mall.mvp.ui.activity.RechangeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 资金账户充值 Presenter
 */
public class RechangePresenter extends AbstractPresenter<RechangeActivity, RechangeRepository> {

    public RechangePresenter(RechangeActivity activity) {
        super(activity);
    }

    @Override
    protected Class<RechangeRepository> getRepositoryClass() {
        return RechangeRepository.class;
    }

    public void loadFundAccountDetail(boolean isRefresh) {
        repository.getFundAccountDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // The flag only controls the dialog; the request is the same either way.
                    if (isRefresh) view.showLoading("请稍后...");
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (isRefresh) view.hideLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<FundAccountDetailResponse>(errorHandler) {
            @Override
            public void onNext(FundAccountDetailResponse fundAccount) {
                // Runs on the main thread because of the observeOn above.
                view.showFundAccount(fundAccount);
            }
        });
    }
}

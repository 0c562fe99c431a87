/*
 * Fetches one offline transaction's detail by id for OfflineTranDetailActivity. The repository and
 * errorHandler are inherited from AbstractPresenter, with getRepositoryClass naming the repository
 * type it works with. The single load call shows a loading message, delivers the response on the
 * main thread and hides the message however the request ends.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.CompanyOfflineTranDetailResponse;
import com.obvator.mall.mvp.model.repository.CompanyTranDetailRepository;
import com.obvator.mall.mvp.ui.activity.OfflineTranDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OfflineTranDetailPresenter extends AbstractPresenter<OfflineTranDetailActivity, CompanyTranDetailRepository> {

    public OfflineTranDetailPresenter(OfflineTranDetailActivity view) {
        super(view);
    }

    @Override
    protected Class<CompanyTranDetailRepository> getRepositoryClass() {
        return CompanyTranDetailRepository.class;
    }

    /**
     * The subscription is registered through addDisposable before the loader appears, and
     * doFinally hides the loader on success, error or disposal. Errors go to errorHandler rather
     * than onNext, so showDetail runs only when a response actually arrives.
     */
    public void loadOfflineTranDetail(Integer tranId) {
        repository.getCompanyTranDetailForOffline(tranId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<CompanyOfflineTranDetailResponse>(errorHandler) {
                @Override
                public void onNext(CompanyOfflineTranDetailResponse response) {
                    view.showDetail(response);
                }
            });
    }
}

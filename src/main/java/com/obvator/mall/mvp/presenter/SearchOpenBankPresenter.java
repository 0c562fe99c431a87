/*
 * Searches bank branches by keyword through SearchOpenBankRepository and shows the response in
 * SearchOpenBankActivity. A progress dialog appears on subscribe and is hidden in doFinally after
 * success, error or disposal. Errors go to the shared errorHandler, and in that case
 * showSearchResult is not called.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchResponse;
import com.obvator.mall.mvp.model.repository.SearchOpenBankRepository;
import com.obvator.mall.mvp.ui.activity.SearchOpenBankActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchOpenBankPresenter extends AbstractPresenter<SearchOpenBankActivity,SearchOpenBankRepository> {
    public SearchOpenBankPresenter(SearchOpenBankActivity view) {
        super(view);
    }

    @Override
    protected Class<SearchOpenBankRepository> getRepositoryClass() {
        return SearchOpenBankRepository.class;
    }

    /**
     * The keyword is handed back with the response so the view gets the query that produced it.
     */
    public void loadOrgSubbranch(String keyword) {
        repository.orgSubbranch(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showProgressDialog("请稍后...");
                })
                .doFinally(() -> view.hideProgressDialog())
                .subscribe(new ErrorHandleSubscriber<EOrgSubbranchResponse>(errorHandler) {
                    @Override
                    public void onNext(EOrgSubbranchResponse response) {
                        view.showSearchResult(keyword, response);
                    }
                });
    }
}

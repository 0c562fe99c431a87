/*
 * Fetches the hot search words from SearchRepository and passes them to ShopSearchActivity through
 * showHistory, without any loading indicator.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.SearchRepository;
import com.obvator.mall.mvp.ui.activity.ShopSearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ShopSearchPresenter extends AbstractPresenter<ShopSearchActivity, SearchRepository> {
    public ShopSearchPresenter(ShopSearchActivity activity) {
        super(activity);
    }

    @Override
    protected Class<SearchRepository> getRepositoryClass() {
        return SearchRepository.class;
    }

    /**
     * There is no doFinally step because nothing is shown while loading. Errors are left to the
     * shared error handler, and the view is not told about them.
     */
    public void loadHotWords() {
        repository.listHotWord()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(List<String> hotWords) {
                        view.showHistory(hotWords);
                    }
                });
    }

}

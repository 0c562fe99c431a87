/*
 * Loads the hot-word list from SearchRepository and passes it to SearchActivity.showHistory. The
 * request shows no loading indicator. Its subscription is registered with addDisposable, and
 * failures go to the shared errorHandler, leaving the view untouched.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.SearchRepository;
import com.obvator.mall.mvp.ui.activity.SearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchPresenter extends AbstractPresenter<SearchActivity,SearchRepository> {

    public SearchPresenter(SearchActivity view) {
        super(view);
    }


    @Override
    protected Class<SearchRepository> getRepositoryClass() {
        return SearchRepository.class;
    }

    /**
     * Each call starts a new request. The list is delivered on the Android main thread and
     * replaces nothing in the presenter, which keeps no state.
     */
    public void loadHotWords() {
        repository.listHotWord()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(List<String> strings) {
                        view.showHistory(strings);
                    }
                });

    }
}

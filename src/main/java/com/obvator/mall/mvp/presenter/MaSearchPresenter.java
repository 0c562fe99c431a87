/*
 * Fetches the hot search words and passes them to the search screen's showHistory; the repository
 * class is supplied to AbstractPresenter through getRepositoryClass.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.MaSearchRepository;
import com.obvator.mall.mvp.ui.activity.MaSearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MaSearchPresenter extends AbstractPresenter<MaSearchActivity, MaSearchRepository> {

    public MaSearchPresenter(MaSearchActivity activity) {
        super(activity);
    }

    @Override
    protected Class<MaSearchRepository> getRepositoryClass() {
        return MaSearchRepository.class;
    }

    /**
     * No loading indicator is shown; the subscription is only registered through addDisposable,
     * and failures go to the default ErrorHandleSubscriber handling.
     */
    public void loadHotWords() {
        repository.listHotWord().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(List<String> strings) {
                        view.showHistory(strings);
                    }
                });
    }
}

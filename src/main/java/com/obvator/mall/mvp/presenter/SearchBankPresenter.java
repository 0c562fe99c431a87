/*
 * Requests bank lists from SearchBankRepository by keyword and shows them in SearchBankActivity.
 * Both loaders follow the same steps. They register the subscription with addDisposable, show a
 * loading message on subscribe and hide it in doFinally. Results go to view.showBankList together
 * with the keyword that produced them. Failures go to the shared errorHandler through
 * ErrorHandleSubscriber, so onNext is not called and the view's list is not replaced.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.repository.SearchBankRepository;
import com.obvator.mall.mvp.ui.activity.SearchBankActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchBankPresenter extends AbstractPresenter<SearchBankActivity,SearchBankRepository> {
    public SearchBankPresenter(SearchBankActivity view) {
        super(view);
    }

    @Override
    protected Class<SearchBankRepository> getRepositoryClass() {
        return SearchBankRepository.class;
    }


    /**
     * The keyword is handed back with the list, so the view receives the query that produced each
     * result.
     */
    public void loadBankList(String keyword) {
        repository.getBankList(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<ComboDataModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ComboDataModel> comboDataModels) {
                        view.showBankList(keyword, comboDataModels);
                    }
                });
   }

    /**
     * Same flow as loadBankList, except that the repository also receives bankType. The result
     * goes to the same view.showBankList with only the keyword, not bankType.
     */
    public void loadBankOpeningList(Integer bankType, String keyword) {
        repository.getBankOpeningList(bankType, keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<ComboDataModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ComboDataModel> comboDataModels) {
                        view.showBankList(keyword, comboDataModels);
                    }
                });
    }
}

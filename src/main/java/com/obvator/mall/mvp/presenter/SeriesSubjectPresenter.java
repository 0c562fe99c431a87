/*
 * Fetches the recommendation list for one category and passes it to SeriesSubjectActivity, turning
 * a loading indicator on and off around the request.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.index.CategoryRecommendModel;
import com.obvator.mall.mvp.model.repository.SeriesSubjectRepository;
import com.obvator.mall.mvp.ui.activity.SeriesSubjectActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 系列专题页
 */

public class SeriesSubjectPresenter extends AbstractPresenter<SeriesSubjectActivity, SeriesSubjectRepository> {
    public SeriesSubjectPresenter(SeriesSubjectActivity activity) {
        super(activity);
    }

    @Override
    protected Class<SeriesSubjectRepository> getRepositoryClass() {
        return SeriesSubjectRepository.class;
    }

    /**
     * categoryId is passed to the repository unchanged. Results arrive on the main thread, and
     * doFinally turns the indicator off after success, failure or disposal.
     */
    public void loadCategoryRecommend(int categoryId) {
        repository.getCategoryRecommendData(categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading(true);
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.showLoading(false);
                    }
                }).subscribe(new ErrorHandleSubscriber<List<CategoryRecommendModel>>(errorHandler) {
                    @Override
                    public void onNext(List<CategoryRecommendModel> recommendModelList) {
                        // The list goes to the view as received, with no null or empty check here.
                        // Errors are left to the shared error handler.
                        view.setCategoryList(recommendModelList);
                    }
                });
    }
}

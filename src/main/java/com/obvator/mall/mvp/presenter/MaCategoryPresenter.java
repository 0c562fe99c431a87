/*
 * Loads the category list for the category screen and switches the view between its loading,
 * empty, list and error states. The request is observed on the main thread and registered through
 * addDisposable. showLoading is called on subscribe, and the result decides whether showEmpty,
 * showCategories or showError follows.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.repository.MaCategoryRepository;
import com.obvator.mall.mvp.ui.activity.MaCategoryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MaCategoryPresenter extends AbstractPresenter<MaCategoryActivity, MaCategoryRepository> {

    public MaCategoryPresenter(MaCategoryActivity activity) {
        super(activity);
    }

    @Override
    protected Class<MaCategoryRepository> getRepositoryClass() {
        return MaCategoryRepository.class;
    }

    /**
     * There is no doFinally here, so the view leaves its loading state only through showEmpty,
     * showCategories or showError. On error, the default ErrorHandleSubscriber handling runs
     * first, and then showError is called.
     */
    public void loadCategories(boolean isManual) {
        repository.getCategoryList().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading();
                })
                .subscribe(new ErrorHandleSubscriber<List<Category>>(errorHandler) {
                    @Override
                    public void onNext(List<Category> categories) {
                        if (categories.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showCategories(categories);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showError();
                    }
                });
    }

}

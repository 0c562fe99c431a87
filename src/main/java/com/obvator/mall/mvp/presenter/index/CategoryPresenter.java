/*
 * Loads the category list for the category fragment. The repository result is moved to the main
 * thread, the subscription is registered through addDisposable, and the loading view is shown when
 * it starts. The result then picks the empty, data or error view.
 */
package com.obvator.mall.mvp.presenter.index;

import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.repository.index.CategoryRepository;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.mvp.ui.fragment.CategoryFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CategoryPresenter extends AbstractPresenter<CategoryFragment, CategoryRepository> {

    public CategoryPresenter(CategoryFragment view) {
        super(view);
    }

    @Override
    protected Class<CategoryRepository> getRepositoryClass() {
        return CategoryRepository.class;
    }

    /**
     * 加载类目列表
     */
    public void refreshCategories(boolean firstLoad) {
        repository.getCategoryList()
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnSubscribe(disposable -> {
                      addDisposable(disposable);
                      view.showLoading();
                  })
                  .subscribe(new ErrorHandleSubscriber<List<Category>>(errorHandler) {
                      @Override
                      public void onNext(List<Category> categories) {
                          // An empty list shows the empty-data view rather than an empty category
                          // list.
                          if (categories.isEmpty()) {
                              view.showEmptyData();
                          } else {
                              view.showCategories(categories);
                          }
                      }

                      @Override
                      public void onError(Throwable t) {
                          // The error goes to errorHandler first, and then the view switches to
                          // its load-error state; neither the empty view nor the data view is
                          // shown in that case.
                          super.onError(t);
                          view.showLoadError();
                      }
                  });

    }
}

/*
 * Loads the market category list from HomeApi and reshapes it so each category heads its own
 * subcategory list. The result is emitted on an Observable subscribed on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.HomeApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.cate.Category;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 分类列表
 * </p>
 *
 */
public class MaCategoryRepository extends BaseModel {

    public MaCategoryRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<List<Category>> getCategoryList() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).listMarketCategories()
                .map(response -> {
                    // Only a null response or one without data is rejected here; neither
                    // success() nor successWithData() is consulted.
                    if (response != null && response.data != null) {
                        // The list from the response is changed in place and returned, not copied.
                        List<Category> list = response.data;
                        // each category is also listed first among its own subcategories
                        for (Category category : list) {
                            if (category.subCategoryList == null)
                                category.subCategoryList = new ArrayList<>();
                            // Example: category A with subcategories [B, C] ends as [A, B, C], and
                            // with null it becomes [A]. Because A now contains itself, code that
                            // recurses through subCategoryList must skip index 0, or it will
                            // revisit A without end.
                            category.subCategoryList.add(0, category);
                        }
                        return list;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

}

/*
 * Fetches product categories from HomeApi and reshapes the list before emitting it. Each top-level
 * category is inserted as the first entry of its own sub-category list. This step mutates the
 * deserialized objects in place and runs on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository.index;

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
 * 功能简述 商品分类持久层
 */
public class CategoryRepository extends BaseModel {

    public CategoryRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取商品分类，每个分类同时作为其子分类列表的第一项
     */
    public Observable<List<Category>> getCategoryList() {
        // A null response or a response without data raises ServiceException. Success is not checked
        // before the data is read.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .listProductCategories()
                .map(response -> {
                    if (null == response || null == response.data)
                        throw new ServiceException(Response.getErrorMsg(response));
                    List<Category> categoryList = response.data;
                    // For example, category A with subs [B, C] becomes [A, B, C], and a category
                    // whose list was null ends up as [A]. Afterwards each category contains
                    // itself, so a recursive walk over subCategoryList would visit the parent
                    // again.
                    for (Category category : categoryList) {
                        if (null == category.subCategoryList)
                            category.subCategoryList = new ArrayList<>();
                        // Inserting at index 0 shifts the existing children right by one. Any
                        // index a caller takes from this list is therefore one higher than the
                        // child's position in the raw reply.
                        category.subCategoryList.add(0, category);
                    }
                    return categoryList;
                })
                .subscribeOn(Schedulers.io());
    }
}

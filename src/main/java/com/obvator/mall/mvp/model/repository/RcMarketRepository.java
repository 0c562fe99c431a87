/*
 * Loads one page of products for a market module through AppApi.pageMarketModuleProduct, emitting
 * the Page of ProductModel or a ServiceException, with the subscription on the io scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RcMarketRepository extends BaseModel {

    public RcMarketRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /*
     * 分页获取市场模块商品
     */
    public Observable<Page<ProductModel>> pageMarketModuleProduct(int page, int pageSize,Integer id) {
        // page, pageSize and the boxed module id go out unchecked, so a null id or a zero page
        // size reaches the API as given; each page needs its own call.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .pageMarketModuleProduct(page, pageSize,id)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}

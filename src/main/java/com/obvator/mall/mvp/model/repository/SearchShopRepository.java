/*
 * Searches shops page by page: pageShop passes the page number, page size and the request's
 * keyword to AppApi. A null or unsuccessful Response becomes a ServiceException; otherwise only
 * its Page of CollectShopModel is emitted, and the call is subscribed on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SearchShopRepository extends BaseModel {
    public SearchShopRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 搜索门店
     */
    public Observable<Page<CollectShopModel>> pageShop(int pageNo, int pageSize, PageProductRequest request) {
        // Only request.keyword is read, and it is read while the chain is built, so a null request
        // throws at once to the caller instead of arriving as onError.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .pageShop(pageNo, pageSize, request.keyword)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

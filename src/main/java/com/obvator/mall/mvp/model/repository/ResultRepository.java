/*
 * Loads one page of products filtered by the fields of a PageProductRequest. getPageALLProduct
 * spreads the request into positional AppApi arguments, unwraps the reply envelope to its Page of
 * items, and subscribes on the io scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ResultRepository extends BaseModel {

    public ResultRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取商品列表数据
     */
    public Observable<Page<PageProductResponse>> getPageALLProduct(int page, int limit, PageProductRequest request) {
        // The request is dereferenced while the arguments are built, so a null request throws
        // NullPointerException at call time rather than through onError. The fields are passed by
        // position after page and limit, so their order must match the AppApi declaration, and
        // swapping two fields of the same type would still compile.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getPageAllProduct(
                        page,
                        limit,
                        request.keyword,
                        request.mainCategoryId,
                        request.categoryId,
                        request.brandId,
                        request.shopId,
                        request.sortType,
                        request.onlyStock,
                        request.canTrial,
                        request.min,
                        request.max,
                        request.produceAreaId,
                        request.colorCategoryId,
                        request.isMarket
                )
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

}

/*
 * Loads the product categories and a paged product list for one coupon through AppApi. Both
 * methods require successWithData(), emit data unchanged and subscribe on the io scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.entity.product.PageCouponProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponProductRepository extends BaseModel{

    public CouponProductRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //优惠券下的商品分类
    public Observable<List<Category>> getCouponProductCategoryList(Integer id) {
        // id must be non-null, because intValue() unboxes it before the Observable exists and so
        // throws right away instead of emitting an error.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .listCouponActivityProductCategory(id.intValue())
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    //优惠券下的商品列表
    public Observable<Page<PageProductResponse>> getPageALLProduct(int pageno, int pagesize,PageCouponProductRequest pageCouponProductRequest) {
        // The request's categoryId, couponId and sortType fields are read when this method is
        // called, not at subscription. Later changes to the request object do not affect this
        // Observable, and a null request throws at once.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .pageCouponProduct(pageno, pagesize, pageCouponProductRequest.categoryId, pageCouponProductRequest.couponId, pageCouponProductRequest.sortType)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

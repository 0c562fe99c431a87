package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shop coupon list and single-coupon lookup.
 */
public class ProCouponRepository extends BaseModel {

    public ProCouponRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 获取优惠券列表
     *
     * @param shopId     店铺id
     */
    public Observable<Page<CouponResponse>> pageShopProCoupon(int type, int shopId, int productId, int pageNumber, int pageSize) {
        // type, shopId, productId, pageNumber and pageSize go to the server unchecked. Zero or
        // negative values are not rejected here.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .pageShopProCoupon(type, shopId, productId, pageNumber, pageSize)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 商铺商品详情获取优惠券
     */
    public Observable<Object> getCouponById(IdRequest idRequest) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getCouponById(idRequest)
                .map(response -> {
                    // A null response or a failure status is turned into an error. Only a
                    // successful reply passes its data on.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data != null ? response.data : new Object();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

}

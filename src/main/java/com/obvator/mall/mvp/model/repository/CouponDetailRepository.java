/*
 * Two coupon calls through AppApi: load one coupon's details by id, and claim a coupon with an
 * IdRequest. Both require successWithData() and emit data unchanged. A null or failed reply
 * becomes a ServiceException, and both subscribe on the io scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CouponDetailRepository extends BaseModel {


    public CouponDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The int id is sent to getCouponActivityDetail. A primitive id cannot be null, so a value is
     * always forwarded.
     */
    public Observable<CouponResponse> getCouponDetail(int id) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getCouponActivityDetail(id)
                .map(response -> {
                    if(response == null || !response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    //领取优惠券
    public Observable<Object> receiveProductCouponById(IdRequest idRequest) {
        // The claim is sent through drawCoupon. It uses successWithData(), so a success reply that
        // this check rejects reaches the caller as an error.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .drawCoupon(idRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

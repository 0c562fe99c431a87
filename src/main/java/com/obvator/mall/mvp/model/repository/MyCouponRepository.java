/*
 * Pages the user's coupons by type through AppApi, emits the Page on the I/O scheduler, and turns
 * a null or failed reply into a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MyCouponRepository extends BaseModel {
    public MyCouponRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 获取用户优惠券分页列表
    */
    public Observable<Page<UserCouponModel>> pageUserCoupons(int type, int pageNo, int pageSize) {
        // type is sent before pageNo and pageSize. All three are positional ints, so their order
        // must match AppApi.pageUserCoupons, and a swap would still compile.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageUserCoupons(type, pageNo, pageSize)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

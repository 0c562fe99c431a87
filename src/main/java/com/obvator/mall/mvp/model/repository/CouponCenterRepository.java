/*
 * Fetches one page of coupons through AppApi on the io scheduler and reports a null or failed
 * reply as a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CouponCenterRepository extends BaseModel{

    public CouponCenterRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * pageno and pagesize are forwarded unchanged. For example, pageCoupon(1, 20) emits the
     * server's first page of 20 coupons when successWithData() is true.
     */
    public Observable<Page<CouponResponse>> pageCoupon(int pageno, int pagesize) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .pageCoupon(pageno,pagesize)
                .map(response -> {
                    if(response==null || !response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());

    }
}

/*
 * Cancels an after-sales application. The CancelApplyRequest is posted through AppApi, and a null
 * Response or one failing successWithData() becomes a ServiceException delivered as onError. The
 * call is subscribed on the IO scheduler, and nothing is sent until the returned Observable is
 * subscribed.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.CancelApplyRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CancelAfterRepository extends BaseModel {

    public CancelAfterRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<Object> cancelAfterSales(CancelApplyRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cancelAfterSales(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}

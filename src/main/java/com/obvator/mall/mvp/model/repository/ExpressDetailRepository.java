/*
 * Fetches the logistics record for one order from AppApi and exposes it as an Observable
 * subscribed on the IO scheduler. A null or failed envelope becomes a ServiceException carrying
 * Response.getErrorMsg, delivered through onError.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 物流详情
 * </p>
 *
 */
public class ExpressDetailRepository extends BaseModel {

    public ExpressDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The order number goes to the service unchanged. Acceptance rests on success() alone, and the
     * data object is emitted as returned.
     */
    public Observable<LogisticsResponse> getOrderLogistics(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getOrderLogistics(orderNo)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

}

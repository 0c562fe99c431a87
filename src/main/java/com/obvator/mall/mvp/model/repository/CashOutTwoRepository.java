/*
 * Groups three cash-out calls: requesting an SMS code for the fund account, verifying a code, and
 * reading the cash-out arrival time. Each fetches AppApi from mRepositoryManager, throws
 * ServiceException on a null or failed Response, returns data and subscribes on the IO scheduler.
 * Nothing here enforces an order between sendFundAccountMobileCode and authBySmsCode; any
 * sequencing is left to the caller.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.CashoutArriveTimeResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CashOutTwoRepository extends BaseModel {

    public CashOutTwoRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The VCodeRequest is sent as given. The two code calls require successWithData(), while
     * getCashoutArriveTime only checks success().
     */
    public Observable<Object> authBySmsCode(VCodeRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).authBySmsCode(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    public Observable<CashoutArriveTimeResponse> getCashoutArriveTime() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getCashoutArriveTime().map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    public Observable<Object> sendFundAccountMobileCode() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).sendFundAccountMobileCode().map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}

/*
 * Fetches fund account detail through AppApi.getFundAccountDetailInfo and exposes it as
 * getCashOutFundAccountDetail. A null or unsuccessful Response becomes a ServiceException for
 * onError. Only success() is checked, so data is passed on unchanged. The request runs on the IO
 * scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CashOutOneRepository extends BaseModel {

    public CashOutOneRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<FundAccountDetailResponse> getCashOutFundAccountDetail() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getFundAccountDetailInfo().map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}

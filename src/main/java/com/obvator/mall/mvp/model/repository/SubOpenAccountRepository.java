/*
 * Submits a fund account authorization request to AppApi and emits the
 * SubmitFundAccountAuthResponse from the reply. A null or unsuccessful reply becomes a
 * ServiceException, and the call runs on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthRequest;
import com.obvator.mall.mvp.model.entity.user.SubmitFundAccountAuthResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SubOpenAccountRepository extends BaseModel {
    public SubOpenAccountRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 提交开通账户资金授权
     */
    public Observable<SubmitFundAccountAuthResponse> submitFundAccountAuth(FundAccountAuthRequest request) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .submitFundAccountAuth(request)
                .map(response -> {
                    // This checks success() rather than successWithData(), so whatever data a
                    // successful reply carries is passed on without that further test.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 开通账户
 */
public class OpenAccountRepository extends BaseModel {

    public OpenAccountRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 开户返回信息
     */
    public Observable<FundAccountAuthResultResponse> getFundAccountAuthResult() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getFundAccountAuthResult()
                .map(response -> {
                    // Only success() is checked, so a response without data passes, as an empty
                    // result whose null subAccNo the view reads as no account yet.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new FundAccountAuthResultResponse();
                })
                .subscribeOn(Schedulers.io());
    }

}

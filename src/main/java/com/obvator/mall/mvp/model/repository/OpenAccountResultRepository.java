/*
 * Fetches the fund-account opening result from AppApi. A null reply or one failing success() is
 * thrown as ServiceException. Otherwise response.data is emitted, and the request runs on
 * Schedulers.io().
 */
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
 * 开通账户结果
 */
public class OpenAccountResultRepository extends BaseModel {

    public OpenAccountResultRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 开户返回信息
     */
    public Observable<FundAccountAuthResultResponse> getFundAccountAuthResult() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getFundAccountAuthResult()
                .map(response -> {
                    // Same call and check as OpenAccountRepository, but a successful response with
                    // null data ends in an RxJava null error, not ServiceException.
                    if (response == null || !response.success()) {
                        // getErrorMsg receives the response even when it is null. It supplies the
                        // message for both the missing-reply case and the failed-reply case.
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

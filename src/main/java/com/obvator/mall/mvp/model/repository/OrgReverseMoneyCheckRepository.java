/*
 * Fetches the verification review result through AppApi.getAuthResult on the io scheduler,
 * emitting the AuthResultResponse payload or failing with ServiceException when the reply is null
 * or not successful.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class OrgReverseMoneyCheckRepository extends BaseModel {

    public OrgReverseMoneyCheckRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取审批结果
     */
    public Observable<AuthResultResponse> getAuthResult(){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getAuthResult()
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    // Checked with success() only, so a null payload would make map emit a
                    // NullPointerException error.
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Requests the authentication result from AppApi, subscribing on Schedulers.io(). A null reply or
 * one failing success() becomes a ServiceException, and any other reply is reduced to its data.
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

/**
 * 实名认证成功
 */
public class OrgCheckSuccessRepository extends BaseModel {

    public OrgCheckSuccessRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取结果
     */
    public Observable<AuthResultResponse> getAuthResult() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getAuthResult()
                .map(response -> {
                    // success() alone is tested here, so a successful reply without data is not
                    // stopped at this check. RxJava 2's map turns the resulting null into an error
                    // delivered through onError.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Provides two calls for a user identity check: reading the auth result and submitting a face
 * identity request. Both fetch AppApi from mRepositoryManager and turn a null or failed Response
 * into a ServiceException delivered as onError. They then unwrap data and subscribe on the IO
 * scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EIdentityFaceRequest;
import com.obvator.mall.mvp.model.entity.user.EPersonalAuthResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ApplyUserCheckRepository extends BaseModel {
    public ApplyUserCheckRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends no parameters. Only success() is checked, so data is handed on unchanged.
     */
    public Observable<AuthResultResponse> getAuthResult() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getAuthResult().map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The face request is forwarded untouched. On failure, the error message comes from
     * Response.getErrorMsg.
     */
    public Observable<EPersonalAuthResponse> identityFace(EIdentityFaceRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).identityFace(req).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}

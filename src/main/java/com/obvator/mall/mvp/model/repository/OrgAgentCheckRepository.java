/*
 * Supports organisation agent verification through AppApi, with all requests running on
 * Schedulers.io(). It reads the current authentication result, starts the legal representative's
 * signing authorisation for a mobile number, and fetches the organisation signing URL.
 * getAuthResult checks only success(), while the other two require successWithData(). In every
 * case a failed or null reply reaches subscribers as ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgLegalRepSignAuthRequest;
import com.obvator.mall.mvp.model.entity.user.EOrgSignUrlResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 机构经办人认证
 */
public class OrgAgentCheckRepository extends BaseModel {

    public OrgAgentCheckRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取认证结果
     */
    public Observable<AuthResultResponse> getAuthResult() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getAuthResult()
                .map(response -> {
                    // Because only success() is checked, a successful reply with no data reaches
                    // the return. In RxJava 2 a null returned from map ends the stream with a
                    // NullPointerException, not a ServiceException.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 发起法人签约母链
     */
    public Observable<Object> orgLegalRepSignAuth(String mobile) {
        // Only mobile is set on the request. The number is sent without any check here, so
        // validation belongs to the caller or the server.
        EOrgLegalRepSignAuthRequest request = new EOrgLegalRepSignAuthRequest();
        request.mobile = mobile;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgLegalRepSignAuth(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取机构签约Url
     */
    public Observable<EOrgSignUrlResponse> orgSignUrl() {
        // No arguments are sent. The result comes back as an EOrgSignUrlResponse for the caller to
        // read.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgSignUrl()
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

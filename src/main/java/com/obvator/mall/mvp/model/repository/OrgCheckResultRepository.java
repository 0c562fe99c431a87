/*
 * Fetches the authentication result through AppApi on Schedulers.io(). It emits the reply's data,
 * or throws ServiceException when the reply is null or fails success().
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

public class OrgCheckResultRepository extends BaseModel {

    public OrgCheckResultRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 实名认证结果
     */
    public Observable<AuthResultResponse> getAuthResult() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getAuthResult()
                .map(response -> {
                    // Only success() guards the return. If data is null on a successful reply,
                    // RxJava 2's map rejects the null and the subscriber receives a
                    // NullPointerException through onError.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

/*
 * Fetches the startup screen ad, reports a click on it, and renews the login token, storing the
 * returned user info through UserManager. The two ad calls reject only a null Response. renewToken
 * also requires successWithData before saving anything. All three subscribe on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.AppScreenImgResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.user.UserManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SplashRepository extends BaseModel {

    public SplashRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<AppScreenImgResponse> getAppScreenAd() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getAppScreenAd()
                .map(response -> {
                    // Only a null response is rejected here. A non-null response is unwrapped
                    // whatever its success status, and its data is emitted as is.
                    if (response == null) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<Object> clickAppScreenAd(IdRequest request) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .clickAppScreenAd(request)
                .map(response -> {
                    // Same null-only check as getAppScreenAd, so a click report the server
                    // declines still reaches the subscriber as data rather than as an error.
                    if (response == null) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * app续签
     */
    public Observable<Boolean> renewToken() {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .renewToken()
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .map(data -> {
                    //更新存储的用户信息
                    UserManager.getInstance().saveUserInfo(data);
                    // true is emitted only after the save. Any failure, including a rejected
                    // renewal, arrives as onError and never as false, and in that case nothing is
                    // saved.
                    return true;
                })
                .subscribeOn(Schedulers.io());
    }
}

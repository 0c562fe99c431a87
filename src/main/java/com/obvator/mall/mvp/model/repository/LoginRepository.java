/*
 * Handles the login-related calls to AppApi: cancelDestroy, fetching an ImageCode, requesting a
 * login mobile code, and logging in by code, by password or by one-click mobile. Two methods build
 * their request bodies from a bare mobile string, while the others pass the caller's request
 * through. Every method maps the Response envelope to its data when successWithData() holds,
 * throws ServiceException with Response.getErrorMsg otherwise, and subscribes on the IO scheduler.
 * The three login methods all emit LoginUserInfo, so callers can share one success handler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AppLoginOneMobileRequest;
import com.obvator.mall.mvp.model.entity.user.CodeRequest;
import com.obvator.mall.mvp.model.entity.user.ImageCode;
import com.obvator.mall.mvp.model.entity.user.LoginRequest;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.MobileRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 登录
 * </p>
 *
 */
public class LoginRepository extends BaseModel {

    public LoginRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only the mobile field of the new MobileRequest is set; any other fields keep their defaults.
     */
    public Observable<Object> cancelDestroy(String mobile) {
        MobileRequest request = new MobileRequest();
        request.mobile = mobile;
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cancelDestroy(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments; the emitted ImageCode is the data of a successful envelope, and nothing
     * is cached in this repository.
     */
    public Observable<ImageCode> getImageCode() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getImageCode()
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Wraps the mobile in a CodeRequest and posts it to sendLoginMobileCode. The method name and
     * the endpoint name differ, which matters when searching for usages.
     */
    public Observable<Object> getVerificationCode(String mobile) {
        CodeRequest request = new CodeRequest();
        request.mobile = mobile;
        return mRepositoryManager.obtainRetrofitService(AppApi.class).sendLoginMobileCode(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The LoginRequest is forwarded unchanged, so the caller must fill whichever fields the
     * code-based login needs.
     */
    public Observable<LoginUserInfo> loginByCode(LoginRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).loginByCode(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Password login goes through the service's login endpoint, using the same LoginRequest type
     * as loginByCode.
     */
    public Observable<LoginUserInfo> loginPassword(LoginRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).login(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * One-click mobile login takes its own AppLoginOneMobileRequest but yields the same
     * LoginUserInfo as the other two login paths.
     */
    public Observable<LoginUserInfo> oneClickLoginMobile(AppLoginOneMobileRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).oneClickLoginMobile(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}

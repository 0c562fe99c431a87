/*
 * Wraps the login and password endpoints of AppApi as RxJava Observables. Each method fills a
 * request object from its arguments, gets the AppApi Retrofit service from the RepositoryManager,
 * and maps the reply to its data payload. A reply that is null or fails successWithData() is
 * thrown as a ServiceException, which subscribers receive through onError. Subscription, and so
 * the request itself, happens on Schedulers.io(). No observeOn is applied, so callers choose the
 * thread they observe on. The methods share only the inherited mRepositoryManager, and nothing in
 * this class ties one call to another.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.CodeRequest;
import com.obvator.mall.mvp.model.entity.user.LoginRequest;
import com.obvator.mall.mvp.model.entity.user.UpdatePasswordByCodeRequest;
import com.obvator.mall.mvp.model.entity.user.UpdatePasswordRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
* 新的登陆修改
*/
public class NewLoginRepository extends BaseModel {

    public NewLoginRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 获取验证码
    */
    public Observable<Object> getVerificationCode(String mobile) {
        // The request object is built when the method is called, but the Observable is cold. The
        // code request is only sent when someone subscribes, and each subscription sends it again.
        CodeRequest codeRequest = new CodeRequest();
        codeRequest.mobile = mobile;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendLoginMobileCode(codeRequest)
                .map(response -> {
                    // A null reply and a failing reply take the same path. getErrorMsg receives
                    // the response even when it is null, and its result becomes the message of the
                    // ServiceException the subscriber gets.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
    * 设置密码
    */
    public Observable<Object> setPassword(String password) {
        // Only password is set on the LoginRequest. Its other fields are left as the constructor
        // leaves them.
        LoginRequest codeRequest = new LoginRequest();
        codeRequest.password = password;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .setPassword(codeRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
    * 修改密码
    */
    public Observable<Object> updatePassword(String oldPassword,String newPassword) {
        // oldPassword goes to oldPassword and newPassword goes to password on the request. Both
        // parameters are Strings, so a call site that swaps them compiles and sends them reversed.
        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
        updatePasswordRequest.oldPassword = oldPassword;
        updatePasswordRequest.password = newPassword;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updatePassword(updatePasswordRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
    * 修改密码
    */
    public Observable<Object> updatePasswordByCode(String mobile,String password,String smsCode) {
        // The parameter order is mobile, password, smsCode. All three are Strings, so a call site
        // that passes the code second still compiles, and it would send the code as the password.
        UpdatePasswordByCodeRequest updatePasswordRequest = new UpdatePasswordByCodeRequest();
        updatePasswordRequest.mobile = mobile;
        updatePasswordRequest.smsCode = smsCode;
        updatePasswordRequest.password = password;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updatePasswordByCode(updatePasswordRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Network calls for the email and mobile verification screens: sending email, login, registration
 * and user-phone codes, checking an SMS code, applying a verified email or mobile change, and
 * fetching customer-service info. Each method obtains the AppApi Retrofit service from the
 * repository manager, makes a single call, maps a non-null response passing successWithData to its
 * payload or throws ServiceException with the text from Response.getErrorMsg, and subscribes on
 * the io scheduler. The methods share no state and nothing here enforces an order, so a flow such
 * as sending a code and then calling authAndUpdateEmail must be sequenced by the caller.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.user.AuthEmailCodeRequest;
import com.obvator.mall.mvp.model.entity.user.AuthMobileCodeRequest;
import com.obvator.mall.mvp.model.entity.user.CodeRequest;
import com.obvator.mall.mvp.model.entity.user.EmailRequest;
import com.obvator.mall.mvp.model.entity.user.MobileRequest;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AddEmailRepository extends BaseModel {

    public AddEmailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 发送邮箱验证码
     */
    public Observable<Object> sendEmailCode(String email) {
        // Wraps the bare email string in a new EmailRequest body; the body is built when the
        // method is called, before anyone subscribes.
        EmailRequest emailRequest = new EmailRequest();
        emailRequest.email=email;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendEmailCode(emailRequest)
                .map(response -> {
                    // A failed or data-less reply surfaces as ServiceException in onError, not as
                    // an emitted value.
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }


    /**
     * 发送手机验证码
     */
    public Observable<Object> getVerificationCode(String mobile) {

        // Builds a CodeRequest with only the mobile set and sends it to the sendLoginMobileCode
        // endpoint, so this method shares its endpoint with the login code.
        CodeRequest codeRequest = new CodeRequest();
        codeRequest.mobile = mobile;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendLoginMobileCode(codeRequest)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }


    /**
     * Same envelope handling as the other calls; shopId, id and scene reach the API unchanged,
     * nulls included.
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId,Integer id,Integer scene) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id,  scene)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
    /**
     *发送注册手机验证码
     */

    public  Observable<Object> sendRegisterMobileCode( MobileRequest mobileRequest) {
        // Takes a ready-made MobileRequest, unlike getVerificationCode, which builds its body from
        // a string.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendRegisterMobileCode(mobileRequest)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     *
     * 短信验证码验证
     */
    public  Observable<Object> authBySmsCode(VCodeRequest request) {
        // The check's result comes back as a plain Object; a response that is not successful with
        // data reaches the subscriber as ServiceException.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .authBySmsCode(request)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 验证并更新邮箱
     */
    public  Observable<Object> authAndUpdateEmail(AuthEmailCodeRequest request) {
        // Sends the caller's AuthEmailCodeRequest as is; the result is the raw payload typed as
        // Object.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .authAndUpdateEmail(request)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }


    /**
     * 发送用户手机验证码
     **/
    public  Observable<Object> sendUserMobileCode() {
        // Takes no arguments and sends no body from here, unlike the other code-sending methods.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendUserMobileCode()
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }


    /**
     * 验证并更新手机号
     **/
    public  Observable<Object> authAndUpdateMobile(AuthMobileCodeRequest request) {
        // Sends the caller's AuthMobileCodeRequest unchanged, with the same success-with-data
        // check as the email update.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .authAndUpdateMobile(request)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
}

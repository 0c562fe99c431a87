/*
 * Wraps the AppApi Retrofit calls used for changing a user's email or mobile as RxJava
 * Observables: fetching Qidian info, sending SMS or email codes, checking an SMS code and
 * submitting new contact details. Every method follows one pattern. It gets the AppApi service
 * from mRepositoryManager, maps the response envelope to its data field or to a ServiceException,
 * and subscribes on the io scheduler. No state is kept between calls. Each returned Observable is
 * cold, so no request is made until a caller subscribes.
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

public class UpdateEmailRepository extends BaseModel {

    public UpdateEmailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The three Integer arguments go to AppApi.getQidianInfo unchanged and in the same order.
     * Subscribing twice sends the request twice.
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id, scene)
                .map(response -> {
                    // A null envelope and one that fails successWithData() are handled alike: both
                    // become a ServiceException with Response.getErrorMsg's text. Because the
                    // exception is thrown inside map, RxJava delivers it to the subscriber's
                    // onError rather than onNext.
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Passes the caller's VCodeRequest through untouched. The emitted Object is whatever data the
     * server sends back, so callers should treat onNext only as a success signal.
     */
    public Observable<Object> authBySmsCode(VCodeRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
               .authBySmsCode(request)
               .map(response -> {
                   if(response != null && response.successWithData()){
                       return response.data;
                   }else{
                       throw new ServiceException(Response.getErrorMsg(response));
                   }
               })
               .subscribeOn(Schedulers.io());
    }

    public Observable<Object> authAndUpdateMobile(AuthMobileCodeRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .authAndUpdateMobile(request)
                .map(response -> {
                    if(response != null && response.successWithData()){
                        return response.data;
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds a CodeRequest with only its mobile field set and sends it through
     * sendLoginMobileCode. A caller that needs the register code uses sendRegisterMobileCode,
     * which takes a prepared MobileRequest instead.
     */
    public Observable<Object> getVerificationCode(String mobile) {
        CodeRequest request = new CodeRequest();
        request.mobile = mobile;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendLoginMobileCode(request)
                .map(response -> {
                    if(response != null && response.successWithData()){
                        return response.data;
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<Object> sendRegisterMobileCode(MobileRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendRegisterMobileCode(request)
                .map(response -> {
                    if(response != null && response.successWithData()){
                        return response.data;
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Wraps the address in a fresh EmailRequest. Together with authAndUpdateEmail, it forms the
     * email pair matching the mobile code-sending and update methods.
     */
    public Observable<Object> sendEmailCode(String email) {
        EmailRequest request = new EmailRequest();
        request.email = email;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendEmailCode(request)
                .map(response -> {
                    if(response != null && response.successWithData()){
                        return response.data;
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Submits the caller's AuthEmailCodeRequest as is. Success and failure are reported through
     * onNext and onError exactly as in the other methods.
     */
    public Observable<Object> authAndUpdateEmail(AuthEmailCodeRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .authAndUpdateEmail(request)
                .map(response -> {
                    if(response != null && response.successWithData()){
                        return response.data;
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no argument, so this side sends no number or body. Only the Retrofit service
     * definition decides what goes in the request.
     */
    public Observable<Object> sendUserMobileCode(){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendUserMobileCode()
                .map(response -> {
                    if(response != null && response.successWithData()){
                        return response.data;
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}

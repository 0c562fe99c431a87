/*
 * Exposes the AppApi calls used when changing a phone number as io-scheduled RxJava Observables.
 * These are Qidian info, SMS code sending for login, register and the current user, SMS code
 * checking, and mobile update. Each method unwraps the response envelope in map, emitting its data
 * field on success and throwing a ServiceException otherwise, which RxJava delivers to onError.
 * The same methods with the same mapping also appear in UpdateEmailRepository and
 * UpdatePswRepository, so a change to the envelope rule must be made in each copy.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.user.AuthMobileCodeRequest;
import com.obvator.mall.mvp.model.entity.user.CodeRequest;
import com.obvator.mall.mvp.model.entity.user.MobileRequest;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class UpdatePhoneRepository extends BaseModel {

    public UpdatePhoneRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id, scene)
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
     * Forwards the VCodeRequest unchanged. Only a non-null envelope passing successWithData()
     * reaches onNext.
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

    /**
     * The emitted Object is the server's data field. Callers that only need to know the update
     * succeeded can ignore its value.
     */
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
     * Sends a CodeRequest holding only the mobile number to sendLoginMobileCode. Nothing is sent
     * until the returned Observable is subscribed.
     */
    public Observable<Object> getVerificationCode(String mobile){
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
                }).subscribeOn(Schedulers.io());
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
     * Takes no number, so any target is determined by the Retrofit service definition rather than
     * by this method.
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

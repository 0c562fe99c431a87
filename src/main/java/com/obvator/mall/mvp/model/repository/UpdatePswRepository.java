/*
 * Exposes the AppApi calls used when changing passwords as RxJava Observables subscribed on the io
 * scheduler. These cover SMS code sending and checking, Qidian info, mobile update and setting a
 * pay password. Most methods pass a response on only when it is non-null and passes
 * successWithData(), then emit its data field. Any other response becomes a ServiceException,
 * which RxJava routes to onError. setPayPassword alone tests success() instead, because its reply
 * may carry no data. No fields or call order are kept here.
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
import com.obvator.mall.mvp.model.entity.user.PayPasswordRequest;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class UpdatePswRepository extends BaseModel {

    public UpdatePswRepository(RepositoryManager repositoryManager) {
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
     * The VCodeRequest goes out unchanged. A failed check surfaces as a ServiceException carrying
     * Response.getErrorMsg's text.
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
     * Tests success() rather than successWithData(), so a successful reply without data still
     * counts as success. For example, a successful envelope with null data emits a new Object on
     * onNext, while a failed envelope ends in onError.
     */
    public Observable<Object> setPayPassword(PayPasswordRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .setPayPassword(request)
                .map(response -> {
                    // RxJava 2 does not emit null values, so a null data is replaced by a placeholder.
                    // The subscriber then gets onNext instead of an error.
                    if(response != null && response.success()){
                        return response.data != null ? response.data : new Object();
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds a CodeRequest carrying only the mobile number and sends it through
     * sendLoginMobileCode.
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
     * Sends no argument from here. The request's content comes only from the Retrofit service
     * definition.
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

/*
 * Wraps three AppApi calls in RxJava Observables: SMS-code authentication, a lookup keyed by shop,
 * id and scene, and sending a mobile code. Each method takes the Retrofit service from the
 * RepositoryManager held by BaseModel, unwraps the Response envelope in map, and subscribes on the
 * io scheduler. A reply that is null or fails successWithData() becomes a ServiceException with
 * the text from Response.getErrorMsg. That exception ends the stream through onError, and network
 * errors from the service pass through unchanged.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CheckUserRepository extends BaseModel {

    public CheckUserRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The request object goes to the service as given. The caller gets data only after
     * successWithData() passes, so a success reply that this check rejects still reaches the
     * caller as an error.
     */
    public Observable<Object> authBySmsCode(VCodeRequest request) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .authBySmsCode(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
    /**
     * The keys are forwarded in the order shopId, id, scene. All three are boxed Integers, so a
     * null is passed on rather than rejected here.
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id, scene)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * There is no observeOn, so the result also arrives on an io thread. A caller that updates
     * views must switch threads itself.
     */
    public Observable<Object> sendUserMobileCode(){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .sendUserMobileCode()
                .map(response -> {
                    if(response == null || !response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

}

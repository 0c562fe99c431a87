/*
 * Reads and updates the user's profile and loads the area drop-down list through AppApi, returning
 * io-scheduled RxJava Observables. Each method unwraps the envelope: a non-null response passing
 * successWithData() emits its data field, and any other response throws a ServiceException that
 * RxJava routes to onError. No state is kept, so the list, profile read and profile update can be
 * requested in any order.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserDetailRepository extends BaseModel {

    public UserDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits the whole area list in one onNext, not one item at a time.
     */
    public Observable<List<DropItem>> getAreaAllDropList(){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getAreaAllDropList()
                .map(response -> {
                    if(response != null && response.successWithData()){
                        return response.data;
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<UserDetailInfo> getUserInfo(){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserInfo()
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
     * Sends the caller's UserDetailInfo object as given, without copying or filtering fields. The
     * emitted Object is the server's data field.
     */
    public Observable<Object> updateUserInfo(UserDetailInfo info){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updateUserInfo(info)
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

/*
 * Fetches the current user's profile from AppApi as an Observable subscribed on the io scheduler.
 * The envelope is unwrapped to its UserDetailInfo data, or turned into a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class UserInfoRepository extends BaseModel {

    public UserInfoRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<UserDetailInfo> getUserInfo(){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserInfo()
                .map(response -> {
                    // A null envelope and one failing successWithData() both throw, so onNext only
                    // ever receives the data field of a response that passed successWithData().
                    if(response != null && response.successWithData()){
                        return response.data;
                    }else{
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

}

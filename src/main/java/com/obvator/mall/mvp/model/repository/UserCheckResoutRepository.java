/*
 * Fetches the user's authentication result from AppApi as an Observable subscribed on the io
 * scheduler. The map step emits the envelope's data, or throws a ServiceException with
 * Response.getErrorMsg's text, which reaches onError.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class UserCheckResoutRepository extends BaseModel {


    public UserCheckResoutRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<AuthResultResponse> getAuthResult(){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
            .getAuthResult()
            .map(response -> {
                // Checks success() only, not successWithData(), so the data field is returned
                // without a presence check.
                if(response != null && response.success()){
                    return response.data;
                }else{
                    throw new ServiceException(Response.getErrorMsg(response));
                }
            })
            .subscribeOn(Schedulers.io());
    }

}

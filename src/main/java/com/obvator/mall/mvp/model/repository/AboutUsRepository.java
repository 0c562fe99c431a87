/*
 * Fetches platform service info and the customer-service info for a shop through the AppApi
 * Retrofit service from the repository manager. Each call unwraps the response envelope: a
 * non-null response passing successWithData yields response.data, anything else throws
 * ServiceException with the text from Response.getErrorMsg. Both streams subscribe on the io
 * scheduler, so the network work leaves the caller's thread.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.index.PlatformServiceResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AboutUsRepository extends BaseModel {

    public AboutUsRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<PlatformServiceResponse> getPlatformServiceInfo() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getPlatformServiceInfo()
                .map(response -> {
                    // A thrown ServiceException inside map ends the stream through onError, so
                    // subscribers handle server failure there rather than receiving a value.
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * shopId, id and scene go to the API unchanged; this method does not check them for null.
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
}

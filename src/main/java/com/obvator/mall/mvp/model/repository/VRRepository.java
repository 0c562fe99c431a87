/*
 * Loads the VR index data and reports VR clicks through AppApi, each as an io-scheduled
 * Observable. The envelope is unwrapped to its data field on successWithData(), or turned into a
 * ServiceException delivered to onError.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.VrIndexDataResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class VRRepository extends BaseModel {
    public VRRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<VrIndexDataResponse> getVrIndexData() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getVrIndexData()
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
     * Sends the caller's IdRequest unchanged to clickVr. The emitted Object is the server's data
     * field, and a rejected envelope arrives as onError.
     */
    public Observable<Object> clickVr(IdRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .clickVr(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Lists, sets default and deletes user addresses through the AppApi Retrofit service, each
 * subscribed on the io scheduler. Paging uses successWithData and returns the Page; the two write
 * calls accept plain success and substitute a placeholder when the server sends no data, so they
 * still emit exactly one item.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AddressRepository extends BaseModel {

    public AddressRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * page and pageSize go straight to the API; this method applies no bounds.
     */
    public Observable<Page<AddressResponse>> pageUserAddress(int page,int pageSize) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageUserAddress(
                        page,
                        pageSize
                ).map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    public Observable<Object> setDefaultUserAddress(AddressResponse addressResponse) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .setDefaultUserAddress(addressResponse)
                .map(response -> {
                    // Checks success() rather than successWithData, so a successful reply without
                    // a body still counts as success.
                    if (response != null&&response.success()) {
                        // RxJava 2 forbids map from returning null, so a null payload is replaced
                        // by a fresh Object to emit one item instead of failing with
                        // NullPointerException.
                        return response.data != null ? response.data : new Object();
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the whole AddressResponse as the delete body, with the same success() check and
     * null-to-Object substitution as setDefaultUserAddress.
     */
    public Observable<Object> delUserAddress(AddressResponse addressResponse ) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .delUserAddress(addressResponse)
                .map(response -> {
                    if (response != null&&response.success()) {
                        return response.data != null ? response.data : new Object();
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
}

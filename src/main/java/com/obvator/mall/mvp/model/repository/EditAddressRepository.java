/*
 * Wraps the address endpoints of AppApi as RxJava Observables: adding, deleting and updating a
 * user address, and fetching the full area drop-down list. Each method asks the inherited
 * repository manager for the AppApi Retrofit service and unwraps the Response envelope in map. A
 * null or failed envelope becomes a ServiceException, which RxJava delivers through onError.
 * Subscription moves to the IO scheduler, but no observeOn is applied, so callers that update
 * views must switch threads themselves.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AddressIdResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditAddressRepository extends BaseModel {


    public EditAddressRepository(RepositoryManager manager) {
        super(manager);
    }

    /**
     * Acceptance rests on success() alone, unlike getAreaAllDropList below, and the data field is
     * emitted as returned.
     */
    public Observable<AddressIdResponse> addUserAddress(AddressResponse request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).addUserAddress(request)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * RxJava 2 does not allow a null from map, so when the server reports success with no data a
     * new Object is emitted instead. This lets the caller's onNext still fire once.
     */
    public Observable<Object> delUserAddress(AddressResponse request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).delUserAddress(request)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data != null ? response.data : new Object();
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Gated by successWithData() rather than success(), and the emitted list is the response data
     * as received.
     */
    public Observable<List<DropItem>> getAreaAllDropList() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getAreaAllDropList()
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Same envelope handling as delUserAddress, including the new Object emitted when data is
     * null.
     */
    public Observable<Object> updateUserAddress(AddressResponse request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).updateUserAddress(request)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data != null ? response.data : new Object();
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

}

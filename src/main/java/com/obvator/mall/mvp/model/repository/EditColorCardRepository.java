/*
 * Deletes and updates colour-card library entries through AppApi, each call returning an
 * Observable subscribed on the IO scheduler. Both methods accept the envelope on success() and
 * otherwise throw ServiceException with Response.getErrorMsg. When the server sends no data they
 * emit a new Object, because RxJava 2 rejects null values from map.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.color.UpdatelibraryRequest;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 修改色卡
 * </p>
 *
 */
public class EditColorCardRepository extends BaseModel {

    public EditColorCardRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The IdRequest is sent as built by the caller, and the emitted value signals only that the
     * delete completed.
     */
    public Observable<Object> deleteLibrary(IdRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).deleteLibrary(request)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data != null ? response.data : new Object();
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Same handling as deleteLibrary; a failed update reaches the subscriber only as onError with
     * a ServiceException.
     */
    public Observable<Object> updateLibrary(UpdatelibraryRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).updateLibrary(request)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data != null ? response.data : new Object();
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

}

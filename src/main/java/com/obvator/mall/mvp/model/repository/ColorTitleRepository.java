/*
 * Creates a color library through one AppApi call, run on the io scheduler, and reports a null or
 * unsuccessful reply as a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.color.AddlibraryRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ColorTitleRepository extends BaseModel {

    public ColorTitleRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //添加色集
    public Observable<Object> addLibrary(AddlibraryRequest addlibraryRequest) {
        // The request is forwarded unchanged. Subscribers should treat the emitted Object as a
        // completion signal, since it may be the placeholder.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .addLibrary(addlibraryRequest)
                .map(response -> {
                    // Only success() is checked. If data is null, a placeholder object is
                    // emitted instead, because RxJava 2 map rejects null.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

}

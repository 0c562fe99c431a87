/*
 * Binds a bank card by sending the caller's request to the AppApi Retrofit service on the io
 * scheduler. A non-null response passing successWithData yields its data, otherwise the stream
 * fails with ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.BindBankCardRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AddAccountBankRepository extends BaseModel {

    public AddAccountBankRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<Object> bindBankCard(BindBankCardRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .bindBankCard(request)
                .map(response -> {
                    // Response.getErrorMsg receives the response even when it is null, so it
                    // supplies the message in that case too.
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
}

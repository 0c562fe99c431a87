/*
 * Submits a user complaint against a merchant or product from the IM side and exposes the outcome
 * as an Observable. The request body goes to AppApi unchanged, and the reply envelope is either
 * unwrapped to its data or turned into a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.ImComplaintSubmitRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ReportRepository extends BaseModel {

    public ReportRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * IM端用户举报商家或者商品
     * @param request 请求体
     */
    public Observable<Object> imComplaintSubmit(ImComplaintSubmitRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .imComplaintSubmit(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    // A throw inside map ends the stream with onError carrying this exception, so
                    // subscribers must handle the error path rather than wait for an empty result.
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }


}

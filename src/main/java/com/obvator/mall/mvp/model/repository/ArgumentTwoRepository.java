/*
 * Sends a company authentication record to the server, either as a first submission or as an
 * update. Both methods post the same CompanyResponse type through AppApi and fail with
 * ServiceException on a null or unsuccessful Response. Both run the call on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.company.CompanyResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ArgumentTwoRepository extends BaseModel {
    public ArgumentTwoRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<Object> submitCompanyAuth(CompanyResponse company) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).submitCompanyAuth(company).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            // A success with empty data becomes a bare Object, so onNext fires once for each
            // successful submit.
            return response.data != null ? response.data : new Object();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Mirrors submitCompanyAuth step for step; only the service method differs.
     */
    public Observable<Object> updateCompanyAuth(CompanyResponse company) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).updateCompanyAuth(company).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data != null ? response.data : new Object();
        }).subscribeOn(Schedulers.io());
    }
}

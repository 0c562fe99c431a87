/*
 * Fetches the company qualification result through AppApi and emits the unwrapped CompanyResponse
 * on the io scheduler.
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

/**
 * @Desc 企业资质处理类
 */

public class CompanyArgumentRepository extends BaseModel{

    public CompanyArgumentRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The reply is checked only with success(), so a failed or null reply becomes a
     * ServiceException.
     */
    public Observable<CompanyResponse> getCompanyAuthResult() {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getCompanyAuthResult()
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    // data is emitted as returned, with no placeholder substitution for null.
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

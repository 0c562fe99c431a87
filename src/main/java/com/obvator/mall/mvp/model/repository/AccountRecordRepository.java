/*
 * Loads one page of company transaction records by unpacking a filter request into separate API
 * query parameters. The AppApi Retrofit service comes from the repository manager; a non-null
 * response passing successWithData yields its Page, otherwise ServiceException carries the message
 * from Response.getErrorMsg. Work is subscribed on the io scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.CompanyTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.PageCompanyTranRecordRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AccountRecordRepository extends BaseModel {

    public AccountRecordRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The request's fields are read while the call is being built, so a null
     * pageCompanyTranRecordRequest throws NullPointerException right here, before any Observable
     * exists; the filter fields themselves pass through as given, including nulls, in the order
     * tranType, status, keywords, amountMin, amountMax, financeType, startTime, endTime.
     */
    public Observable<Page<CompanyTranRecordModel>> pageCompanyTranRecord(int pageNO,
                                                                          int pageSize,
                                                                          PageCompanyTranRecordRequest pageCompanyTranRecordRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageCompanyTranRecord(
                        pageNO,
                        pageSize,
                        pageCompanyTranRecordRequest.tranType,
                        pageCompanyTranRecordRequest.status,
                        pageCompanyTranRecordRequest.keywords,
                        pageCompanyTranRecordRequest.amountMin,
                        pageCompanyTranRecordRequest.amountMax,
                        pageCompanyTranRecordRequest.financeType,
                        pageCompanyTranRecordRequest.startTime,
                        pageCompanyTranRecordRequest.endTime
                ).map(response -> {
                    // A null response or one failing successWithData becomes a ServiceException
                    // delivered to onError.
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
}

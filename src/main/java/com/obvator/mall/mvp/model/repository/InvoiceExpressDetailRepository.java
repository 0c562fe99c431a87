/*
 * Fetches the logistics record for an invoice shipment from AppApi and returns it on an Observable
 * subscribed on the IO scheduler. A null or failed envelope becomes a ServiceException delivered
 * through onError.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 发票物流详情
 * </p>
 *
 */
public class InvoiceExpressDetailRepository extends BaseModel {

    public InvoiceExpressDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * invoiceId is boxed, so null can be passed and reaches the service unchanged. Acceptance
     * rests on success(), and the data is emitted as returned.
     */
    public Observable<LogisticsResponse> getInvoiceLogistics(Integer invoiceId) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getInvoiceLogistics(invoiceId)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

}

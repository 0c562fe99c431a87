/*
 * Backs offline payment. One call fetches the payment details for an order number, and the other
 * submits an OrderPaymentRequest and returns the server's OrderPaymentResponse. Both go through
 * AppApi, turn a null reply or one failing successWithData() into a ServiceException, and
 * subscribe on Schedulers.io().
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.OfflinePaymentInfoResponse;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentRequest;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 线下支付
 */
public class OfflinePayRepository extends BaseModel {

    public OfflinePayRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * orderNo is passed as given, with no empty or format check. Whatever the server replies is
     * checked like any other reply.
     */
    public Observable<OfflinePaymentInfoResponse> getOfflinePaymentInfo(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getOfflinePaymentInfo(orderNo)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The Observable is cold, so every subscription sends the payment request again. Subscribe
     * once per payment.
     */
    public Observable<OrderPaymentResponse> orderPayment(OrderPaymentRequest orderPaymentRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orderPayment(orderPaymentRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }


}

/*
 * Sends a cash-out application and an order payment request. Both forward the caller's request
 * object to AppApi, unwrap the reply's data or throw ServiceException, and subscribe on the io
 * scheduler; the class keeps no state.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentRequest;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentResponse;
import com.obvator.mall.mvp.model.entity.user.CashOutRequest;
import com.obvator.mall.mvp.model.entity.user.CashoutResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class PayWordRepository extends BaseModel {

    public PayWordRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /*
         *提现申请
         */
    public Observable<CashoutResponse> cashOut(CashOutRequest cashOutRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .cashOut(cashOutRequest)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    // cashOut gates on success() alone, so a success reply with null data makes
                    // map emit a NullPointerException instead of a CashoutResponse.
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * orderPayment requires successWithData(), and a failed check ends the stream with
     * ServiceException before any OrderPaymentResponse is emitted.
     */
    public Observable<OrderPaymentResponse> orderPayment(OrderPaymentRequest request){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orderPayment(request)
                .map(response->{
                    if(response == null || !response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return  response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Wraps four trial-order calls on AppApi: loading an order's details by order number, changing its
 * address, cancelling it and sending an order reminder. Every method calls its endpoint and throws
 * ServiceException inside map when the Response is null or unsuccessful, so the error reaches
 * onError. Each emits only the data and subscribes on the IO scheduler, and no state is kept
 * between calls.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.OrderAddressRequest;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TrialOrderDetailRepository extends BaseModel {
    public TrialOrderDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 查询C端的试衣单详情
     */
    public Observable<OrderDetailResponse> getUserTrialOrderDetail(String orderNo) {
        // orderNo is passed as given; a null or empty string is not checked here.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserTrialOrderDetail(orderNo)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 修改试衣单地址
     */
    public Observable<Object> updateOrderAddress(OrderAddressRequest orderAddressRequest) {
        // Calls updateTrialOrderAddress, so the change targets trial orders. The whole
        // OrderAddressRequest is forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updateTrialOrderAddress(orderAddressRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 取消试衣单
     */
    public Observable<Object> cancelTrialOrder(CancelOrderRequest cancelOrderRequest) {
        // Cancelling emits the server's data as Object. A refused cancel shows up only as onError,
        // so callers act on completion rather than on the value.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .cancelTrialOrder(cancelOrderRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 订单提醒
     */
    public Observable<Object> orderReminder(OrderNoRequest orderNoRequest) {
        // The reminder is keyed by an OrderNoRequest, not by the bare orderNo string that
        // getUserTrialOrderDetail takes.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orderReminder(orderNoRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Backs the invoice application flow: submitting a new invoice request, updating one, loading an
 * order's invoice by order number or by invoice number, and fetching the area drop-down list. Each
 * method obtains AppApi from mRepositoryManager and throws ServiceException when the Response is
 * null or fails its check. Otherwise it returns the unwrapped data and moves the subscription onto
 * the IO scheduler. The error text comes from Response.getErrorMsg, which is also handed the
 * response when it is null. The calls are independent, share nothing but the manager, and send no
 * request before subscription.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.UpdateInvoiceRequest;
import com.obvator.mall.mvp.model.entity.user.DropItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplyInvoceRepository extends BaseModel {
    public ApplyInvoceRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The request object goes to the service as given; it is not validated here.
     */
    public Observable<Object> applyInvoice(AddInvoiceRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).applyInvoice(req).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            // In RxJava 2, map must not return null, so a success with null data is passed
            // on as a plain Object through onNext.
            return response.data != null ? response.data : new Object();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments, so every call sends the same request. Unlike the other methods here, it
     * requires successWithData().
     */
    public Observable<List<DropItem>> getAreaAllDropList() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getAreaAllDropList().map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Looks up the invoice by order number. getOrderInvoiceDetail below returns the same response
     * type but is keyed by invoice number.
     */
    public Observable<OrderInvoiceResponse> getOrderInvoice(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getOrderInvoice(orderNo).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    public Observable<OrderInvoiceResponse> getOrderInvoiceDetail(String invoiceNo) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getOrderInvoiceDetail(invoiceNo).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Uses the same null-data fallback as applyInvoice, so a successful update emits one item even
     * when the server returns no data.
     */
    public Observable<Object> updateOrderInvoice(UpdateInvoiceRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).updateOrderInvoice(req).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data != null ? response.data : new Object();
        }).subscribeOn(Schedulers.io());
    }
}

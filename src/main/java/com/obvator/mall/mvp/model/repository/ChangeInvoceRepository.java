/*
 * Backs the invoice change flow: submitting a change request, loading an invoice's detail by id,
 * loading an order's invoice by order number, updating an invoice, and fetching the area drop-down
 * list. Each method takes AppApi from mRepositoryManager and throws ServiceException with
 * Response.getErrorMsg when the Response is null or fails its check. Otherwise it unwraps data and
 * subscribes on the IO scheduler. The two write calls, changeInvoice and updateOrderInvoice,
 * replace missing data with a bare Object; the three reads pass data on as returned. No state is
 * kept between calls.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.InvoiceDetailResponse;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.UpdateInvoiceRequest;
import com.obvator.mall.mvp.model.entity.user.DropItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangeInvoceRepository extends BaseModel {
    public ChangeInvoceRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes the same AddInvoiceRequest type that ApplyInvoceRepository.applyInvoice posts; only
     * the endpoint differs.
     */
    public Observable<Object> changeInvoice(AddInvoiceRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).changeInvoice(req).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            // In RxJava 2, map rejects null, so a success with null data is passed on as a plain
            // Object.
            return response.data != null ? response.data : new Object();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Only getAreaAllDropList in this class checks successWithData(); the other four check
     * success().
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
     * Keyed by the numeric invoice id, unlike getOrderInvoice, which takes the order number
     * string.
     */
    public Observable<InvoiceDetailResponse> getInvoiceDetail(Integer invoiceId) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getInvoiceDetail(invoiceId).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    public Observable<OrderInvoiceResponse> getOrderInvoice(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getOrderInvoice(orderNo).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Like changeInvoice, a successful update emits one item even when the response has no data.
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

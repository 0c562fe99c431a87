/*
 * Wraps the invoice endpoints of AppApi used around one invoice: cancelling an invoice application
 * or an invoice change, and loading the change address, the invoice detail and a Qidian info
 * record. Each method builds a lazy Observable from the AppApi service obtained through
 * mRepositoryManager. A null or unsuccessful Response becomes a ServiceException, which
 * subscribers receive as onError; otherwise data is unwrapped. The subscription moves to the IO
 * scheduler, so the request starts on an IO thread rather than the subscribing thread. The methods
 * share no state beyond the manager, and nothing is sent until a caller subscribes.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.InvoiceChangeAddressResponse;
import com.obvator.mall.mvp.model.entity.order.InvoiceDetailResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ApplyInvoceDetailRepository extends BaseModel {

    public ApplyInvoceDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Wraps the id in a fresh IdRequest body. A null id goes into the request as is, because
     * nothing here checks it.
     */
    public Observable<Object> cancelApplyInvoice(Integer id) {
        IdRequest req = new IdRequest();
        req.id = id;
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cancelApplyInvoice(req).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            // A success without data still yields exactly one onNext with a bare Object, so a
            // subscriber can react to the finished cancel in onNext.
            return response.data != null ? response.data : new Object();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same flow as cancelApplyInvoice but against the change-cancel endpoint. Each call builds its
     * own IdRequest.
     */
    public Observable<Object> cancelChangeInvoice(Integer id) {
        IdRequest req = new IdRequest();
        req.id = id;
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cancelChangeInvoice(req).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data != null ? response.data : new Object();
        }).subscribeOn(Schedulers.io());
    }

    public Observable<InvoiceChangeAddressResponse> getInvoiceChangeAddress(Integer invoiceId) {
        // Only success() is checked here, not successWithData(), so data is passed on exactly as
        // the server returned it.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getInvoiceChangeAddress(invoiceId).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    public Observable<InvoiceDetailResponse> getInvoiceDetail(Integer invoiceId) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getInvoiceDetail(invoiceId).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes shopId, id and scene straight to the service. None of them is checked or mapped here.
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getQidianInfo(shopId, id, scene).map(response -> {
            // Uses successWithData() where the other four methods in this class use success().
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}

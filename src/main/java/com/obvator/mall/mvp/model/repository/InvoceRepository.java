/*
 * Backs invoice application: it loads the area drop-down list, reads the invoice details for an
 * order and submits invoice updates, all through AppApi. Each method unwraps the Response envelope
 * in map and throws ServiceException with Response.getErrorMsg when the envelope is null or fails.
 * Every method subscribes on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.UpdateInvoiceRequest;
import com.obvator.mall.mvp.model.entity.user.DropItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>
 * 申请开票
 * </p>
 *
 */
public class InvoceRepository extends BaseModel {
    public InvoceRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Same endpoint and successWithData() check as EditAddressRepository.getAreaAllDropList.
     */
    public Observable<List<DropItem>> getAreaAllDropList() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getAreaAllDropList()
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Convenience overload that forwards null as the order number to the one-argument form.
     */
    public Observable<OrderInvoiceResponse> getOrderInvoice() {
        return getOrderInvoice(null);
    }

    /**
     * Accepts the envelope on success() and emits its data object as returned.
     */
    public Observable<OrderInvoiceResponse> getOrderInvoice(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getOrderInvoice(orderNo)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits a new Object when a successful response has no data, so onNext still fires once;
     * RxJava 2 does not allow null from map.
     */
    public Observable<Object> updateOrderInvoice(UpdateInvoiceRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).updateOrderInvoice(request)
                .map(response -> {
                    if (response != null && response.success()) {
                        return response.data != null ? response.data : new Object();
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

}

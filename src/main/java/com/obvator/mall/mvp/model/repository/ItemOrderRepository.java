/*
 * Collects the order-list calls against AppApi. It pages regular orders, trial orders and two
 * kinds of after-sales entries, acts on a single order (buy again, cancel, confirm receipt,
 * remind, delete), and fetches a flow execution URL and customer-service info. Every method has
 * the same shape: obtain the AppApi Retrofit service, map the Response envelope to its data, throw
 * ServiceException with Response.getErrorMsg when the envelope is null or fails successWithData(),
 * and subscribe on the IO scheduler. Unlike the address and colour-card repositories, the
 * Object-returning actions here have no new Object fallback for missing data.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.AftersalesApplyResponse;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.OrderAftersalesResponse;
import com.obvator.mall.mvp.model.entity.order.OrderItem;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;
import com.obvator.mall.mvp.model.entity.order.TrialOrderItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 订单列表
 * </p>
 *
 */
public class ItemOrderRepository extends BaseModel {

    public ItemOrderRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The emitted Object is the response data exactly as the server sent it.
     */
    public Observable<Object> buyAgainOrder(OrderNoRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).buyAgainOrder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Cancels a regular order. cancelTrialOrder takes the same CancelOrderRequest but calls a
     * separate endpoint, so callers must choose by order kind.
     */
    public Observable<Object> cancelOrder(CancelOrderRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cancelOrder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Trial-order counterpart of cancelOrder, with identical envelope handling.
     */
    public Observable<Object> cancelTrialOrder(CancelOrderRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cancelTrialOrder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * flowId is boxed and forwarded unchanged, null included; the emitted model is the data field
     * of a successful envelope.
     */
    public Observable<FlowExecuteUrlModel> flowExecuteUrl(Integer flowId) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).flowExecuteUrl(flowId)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * shopId, id and scene are boxed and handed to the service as given, null included.
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        // Emits the data of a successful envelope; a null response or a successWithData() failure
        // reaches the subscriber as a ServiceException.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getQidianInfo(shopId, id, scene)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Shares the OrderNoRequest type with buyAgainOrder, orderReminder and userDeleteOrder; only
     * the endpoint differs.
     */
    public Observable<Object> orderConfirmReceipt(OrderNoRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).orderConfirmReceipt(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Same envelope rule as orderConfirmReceipt; the result is whatever data the server attached.
     */
    public Observable<Object> orderReminder(OrderNoRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).orderReminder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * page, limit and keyword go to the service untouched. No paging arithmetic happens here, and
     * a null or empty keyword is passed as is.
     */
    public Observable<Page<AftersalesApplyResponse>> pageAftersalesApply(int page, int limit, String keyword) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageAftersalesApply(page, limit, keyword)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Parallel to pageAftersalesApply, with the same parameters but a different endpoint and the
     * OrderAftersalesResponse element type.
     */
    public Observable<Page<OrderAftersalesResponse>> pageOrderAftersales(int page, int limit, String keyword) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageOrderAftersales(page, limit, keyword)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * type is boxed, so null is forwarded as is. The same four arguments drive pageUserTrialOrder
     * for trial orders.
     */
    public Observable<Page<OrderItem>> pageUserOrder(int page, int limit, String keyword, Integer type) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageUserOrder(page, limit, keyword, type)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Trial-order version of pageUserOrder, emitting pages of TrialOrderItem.
     */
    public Observable<Page<TrialOrderItem>> pageUserTrialOrder(int page, int limit, String keyword, Integer type) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageUserTrialOrder(page, limit, keyword, type)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes the order named in the request; the emitted value is the server's data payload, not
     * a local confirmation.
     */
    public Observable<Object> userDeleteOrder(OrderNoRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).userDeleteOrder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

}

/*
 * Serves the order screens of the app. It provides paged lists of regular orders, trial orders,
 * return applications and after-sales records, and the actions a user takes on one order: buy
 * again, cancel, confirm receipt, remind and delete. It also offers two lookups, for a contract
 * handling URL and for customer-service info. Every method has the same shape: obtain AppApi from
 * the inherited RepositoryManager, forward the arguments unchanged, unwrap the reply envelope in
 * map, and subscribe on the io scheduler. Action calls are typed Observable<Object>, so callers
 * receive the envelope data without a specific type. The methods share no state and need no call
 * order.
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
 * Declares no fields of its own and keeps no state between calls. Everything goes through the
 * mRepositoryManager inherited from BaseModel.
 */
public class SearchOrderRepository extends BaseModel {

    public SearchOrderRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 用户再次下单
     *
     * @param request 请求体
     */
    public Observable<Object> buyAgainOrder(OrderNoRequest request) {
        // buyAgainOrder, orderConfirmReceipt, orderReminder and userDeleteOrder all take the same
        // OrderNoRequest body type, each sent to a different endpoint.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .buyAgainOrder(request)
                .map(response -> {
                    // The emitted value is typed Object, so its content carries no contract here.
                    // The onNext call itself is the success signal.
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP取消原始订单
     *
     * @param request 请求体
     */
    public Observable<Object> cancelOrder(CancelOrderRequest request) {
        // cancelOrder and cancelTrialOrder take the same CancelOrderRequest type but call
        // different AppApi endpoints, so the caller must pick the method that matches the order
        // kind, regular or trial.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .cancelOrder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    // An unsuccessful cancel reply ends the stream with this ServiceException and
                    // emits no value, so a subscriber should treat onError, not an empty stream,
                    // as the failure signal.
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 用户取消试样订单orderNo
     *
     * @param request 请求体
     */
    public Observable<Object> cancelTrialOrder(CancelOrderRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .cancelTrialOrder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 查询待办理合同的跳转地址
     *
     * @param id 合同id
     */
    public Observable<FlowExecuteUrlModel> flowExecuteUrl(Integer id) {
        // Calls the same AppApi endpoint as SearchContractRepository.flowExecuteUrl, with the same
        // mapping. id is a contract id even though this class deals with orders.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .flowExecuteUrl(id)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取企点信息
     *
     * @param shopId
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        // Parameters here are (shopId, id, scene) and are forwarded in that order.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id, scene)
                .map(response -> {
                    // All three arguments are boxed Integers and none is checked here, so null
                    // values reach AppApi unchanged.
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP确认收货原始订单
     *
     * @param request 请求体
     */
    public Observable<Object> orderConfirmReceipt(OrderNoRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orderConfirmReceipt(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 催单原始订单
     *
     * @param request 请求体
     */
    public Observable<Object> orderReminder(OrderNoRequest request) {
        // Nothing here deduplicates reminders, so each subscription issues its own request.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orderReminder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP用户退货申请列表
     */
    public Observable<Page<AftersalesApplyResponse>> pageAftersalesApply(int pageNum,
                                                                         int pageSize,
                                                                         String keyword) {
        // pageNum and pageSize are passed as given. This class does not check that they are
        // positive or in range.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageAftersalesApply(pageNum, pageSize, keyword)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP用户退货售后列表
     */
    public Observable<Page<OrderAftersalesResponse>> pageOrderAftersales(int pageNum,
                                                                         int pageSize,
                                                                         String keyword) {
        // Takes the same arguments as pageAftersalesApply but calls a different endpoint: this one
        // lists after-sales records, and that one lists return applications.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageOrderAftersales(pageNum, pageSize, keyword)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP用户原始订单列表
     */
    public Observable<Page<OrderItem>> pageUserOrder(int pageNum,
                                                     int pageSize,
                                                     String keyword,
                                                     Integer status) {
        // status is a boxed Integer forwarded as is.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageUserOrder(pageNum, pageSize, keyword, status)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP用户试样订单列表
     */
    public Observable<Page<TrialOrderItem>> pageUserTrialOrder(int pageNum,
                                                               int pageSize,
                                                               String keyword,
                                                               Integer status) {
        // Trial orders are paged with the same four arguments as pageUserOrder, but the stream
        // emits pages of TrialOrderItem instead of OrderItem.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageUserTrialOrder(pageNum, pageSize, keyword, status)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP用户删除原始订单
     *
     * @param request 请求体
     */
    public Observable<Object> userDeleteOrder(OrderNoRequest request) {
        // The deletion is forwarded as is. Nothing here asks for confirmation or refreshes any
        // list, so the caller must reload its pages after onNext.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .userDeleteOrder(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    // As in every method here, a failed call is reported only through onError and
                    // emits no value.
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
}

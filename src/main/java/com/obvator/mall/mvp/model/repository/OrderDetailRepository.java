/*
 * Groups the order-detail calls to AppApi. They read the order, its contract records, a contract
 * file URL and a signing-flow URL, and they cancel, buy again, confirm receipt, send a reminder,
 * change the address or delete the order. getQidianInfo fetches a QidianInfoResponse from three
 * ids. Each method hands its arguments or request object to the matching AppApi call and throws
 * ServiceException for a null reply or one failing successWithData(). Otherwise it emits the
 * reply's data, subscribing on Schedulers.io(). No state is kept between calls beyond the
 * inherited mRepositoryManager.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.OrderAddressRequest;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 订单详情接口请求类
 */
public class OrderDetailRepository extends BaseModel {

    public OrderDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取合同文件
     */
    public Observable<UrlResponse> getContractFileUrl(Integer contractId) {
        // contractId is an Integer sent unchanged, so null passes through to the API.
        // flowExecuteUrl takes the same kind of id.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getContractFileUrl(contractId)
                .map(response -> {
                    // As in every method here, getErrorMsg receives the response even when it is
                    // null, and its result becomes the ServiceException's message.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取合同记录
     */
    public Observable<List<OrderContractRecord>> getOrderContractRecord(String orderNo) {
        // The reply data is emitted as the List itself. No sorting or filtering happens here.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getOrderContractRecord(orderNo)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取订单详情
     */
    public Observable<OrderDetailResponse> getUserOrderDetail(String orderNo) {
        // orderNo is a String and goes to the API unchanged.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserOrderDetail(orderNo)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 取消订单
     */
    public Observable<Object> cancelOrder(CancelOrderRequest cancelOrderRequest) {
        // Action methods like this one emit the reply's data typed as Object. Callers get no typed
        // result, only the success path or the ServiceException.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .cancelOrder(cancelOrderRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 再次购买
     */
    public Observable<Object> buyAgainOrder(OrderNoRequest orderNoRequest) {
        // The buy-again request is sent once per subscription, so resubscribing repeats it.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .buyAgainOrder(orderNoRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取其点信息
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        // shopId, id and scene are sent in this order. None of them is checked or defaulted
        // here.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id, scene)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 确认收货
     */
    public Observable<Object> orderConfirmReceipt(OrderNoRequest request) {
        // Confirming receipt changes the order on the server. Subscribing twice sends the
        // confirmation twice.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orderConfirmReceipt(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 待发货催单
     */
    public Observable<Object> orderReminder(OrderNoRequest request) {
        // Uses the same OrderNoRequest type as buyAgainOrder, orderConfirmReceipt and
        // userDeleteOrder. A request object built from the order number can therefore serve any of
        // them.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orderReminder(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 待合同签署申请
     */
    public Observable<FlowExecuteUrlModel> flowExecuteUrl(Integer contractId) {
        // Takes the same contract id as getContractFileUrl, but returns the signing-flow URL model
        // instead of the file URL.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .flowExecuteUrl(contractId)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    // The explicit cast fixes the emitted type as FlowExecuteUrlModel. A payload
                    // of any other runtime type fails here with ClassCastException, which RxJava
                    // delivers as onError.
                    return (FlowExecuteUrlModel) response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 修改地址
     */
    public Observable<Object> updateOrderAddress(OrderAddressRequest request) {
        // The whole OrderAddressRequest is sent as given.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updateOrderAddress(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 普通订单软删除
     */
    public Observable<Object> userDeleteOrder(OrderNoRequest request) {
        // This method only sends the request. It changes no local list or cache, so any update to
        // what is displayed is up to the subscriber.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .userDeleteOrder(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Loads an after-sales record's detail and customer-service info and sends two cancel requests,
 * one for an application and one for a return that is being applied for. Every method gets the
 * AppApi Retrofit service from the repository manager, maps a non-null response passing
 * successWithData to its payload, otherwise throws ServiceException with the message from
 * Response.getErrorMsg, and subscribes on the io scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.AfterIdRequest;
import com.obvator.mall.mvp.model.entity.order.AftersalesDetailResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AfterDetailRepository extends BaseModel {

    public AfterDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * id goes to the API unchanged; a null id is not rejected here.
     */
    public Observable<AftersalesDetailResponse> getAftersalesDetail(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getAftersalesDetail(id)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * shopId, id and scene pass straight through, matching the other repositories' copies of this
     * call.
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId,Integer id,Integer scene) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id,  scene)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Uses successWithData, not success() with an Object fallback as AddressRepository does, so a
     * successful reply carrying no data may end in ServiceException.
     */
    public Observable<Object> takeAfterApply(AfterIdRequest afterIdRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .takeAfterApply(afterIdRequest)
                .map(response -> {
                    // Any failed or null response is turned into ServiceException and delivered
                    // through onError.
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }


    /**
     * 退货申请中取消
     * */
    public Observable<Object> takeRefundAfterApply(AfterIdRequest afterIdRequest) {
        // Same check as takeAfterApply; the two differ only in which AppApi endpoint receives the
        // AfterIdRequest.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .takeRefundAfterApply(afterIdRequest)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
}

/*
 * Manages the product view history: clearing all of it, deleting records by date, deleting chosen
 * products and paging the records. The three delete calls check only success() and emit a
 * placeholder Object when data is null, so a success always yields a value to react to. The paged
 * query requires successWithData() and emits the Page. All calls go through AppApi on
 * Schedulers.io() and fail with ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.product.ProductViewResponse;
import com.obvator.mall.mvp.model.entity.product.RecordDelRequest;
import com.obvator.mall.mvp.model.entity.product.ViewRecordDelRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MinePointRepository extends BaseModel {
    public MinePointRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 清空足迹
    */
    public Observable<Object> cleanProductViewRecord() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cleanProductViewRecord()
                .map(response -> {
                    // Only the status is checked. If a success reply has null data, a placeholder
                    // object is emitted, because RxJava 2's map rejects null.
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 根据日期删除足迹记录
    */
    public Observable<Object> delDateViewRecord(RecordDelRequest recordDelRequest) {
        // Which dates are removed is carried entirely by RecordDelRequest, which is sent
        // unchanged; the null-data fallback is the same as for clearing.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).delDateViewRecord(recordDelRequest)
                .map(response -> {
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 删除商品足迹记录
    */
    public Observable<Object> delProductViewRecord(ViewRecordDelRequest viewRecordDelRequest) {
        // ViewRecordDelRequest is forwarded as is. The reply data, if any, is passed through, and
        // new Object() stands in when it is null.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).delProductViewRecord(viewRecordDelRequest)
                .map(response -> {
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 足迹列表分页
    */
    public Observable<Page<ProductViewResponse>> pageProductViewRecord(int pageNo, int pageSize) {
        // pageNo and pageSize are passed straight through with no range check, so the paging
        // values are whatever the caller supplies.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageProductViewRecord(pageNo, pageSize)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

/*
 * Wraps four shop calls on AppApi: removing and adding a shop favourite, loading a shop's details,
 * and loading the Qidian information for a shop. Every method calls its endpoint and rejects a
 * null or unsuccessful Response by throwing ServiceException inside map, so the failure reaches
 * onError. Each emits only the data and subscribes on the IO scheduler. The methods share no state
 * beyond the inherited repository manager.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.shop.ShopDetailResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ShopInfoRepository extends BaseModel {
    public ShopInfoRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 取消门店收藏
     */
    public Observable<Object> cancelShopCollect(IdRequest idRequest) {
        // Typed as Object because the data is passed through untouched. Finishing without an error
        // is the signal that the cancel went through.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .cancelShopCollect(idRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 添加收藏
     */
    public Observable<Object> addShopCollect(IdRequest idRequest) {
        // Mirrors cancelShopCollect with the same IdRequest shape. Nothing here checks whether the
        // shop is already collected, so adding twice is left to the server to answer.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .addShopCollect(idRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 门店详情
     */
    public Observable<ShopDetailResponse> getShopDetail(Integer id) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getShopDetail(id)
                .map(response -> {
                    // A null or failed response, or one without data, becomes a ServiceException.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 根据门店查詢奇点信息
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        // shopId, id and scene are boxed Integer values and go to the endpoint as given, null
        // included. No combination of them is checked here.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id, scene)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

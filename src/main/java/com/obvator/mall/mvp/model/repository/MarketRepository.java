/*
 * Handles the market home page: it reports a banner click and loads the index data, both through
 * AppApi on Schedulers.io(). Unlike the successWithData() check used by many other methods in this
 * package, both calls accept any success() reply. The click report substitutes a plain Object for
 * missing data, while the index call returns data as received.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.product.MarketIndexDataResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MarketRepository extends BaseModel {
    public MarketRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 点击市场首页banner
    */
    public Observable<Object> clickMarketBanner(IdRequest idRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).clickMarketBanner(idRequest)
                .map(response -> {
                    // A null or unsuccessful reply is rejected here. A click report usually has no
                    // data, so a success without data is passed on as a plain Object.
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 获取市场首页信息
    */
    public Observable<MarketIndexDataResponse> getMarketIndexData() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getMarketIndexData()
                .map(response -> {
                    // Only success() is checked, so a success reply carrying null data reaches the
                    // return as null. RxJava 2's map then signals a NullPointerException to
                    // onError instead of emitting.
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

/*
 * Loads every color from AppApi's listColor endpoint and emits it as a List of ColorModel. A null
 * or unsuccessful Response is turned into a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.color.ColorModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectColorRepository extends BaseModel {
    public SelectColorRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 列表查询颜色库所有颜色
     */
    public Observable<List<ColorModel>> getAllColorList() {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .listColor()
                .map(response -> {
                    // Throwing inside map is how failures reach subscribers: RxJava routes the
                    // ServiceException to onError, carrying the message that Response.getErrorMsg
                    // builds from the response.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

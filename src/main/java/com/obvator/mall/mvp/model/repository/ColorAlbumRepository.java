/*
 * Fetches one color album's product details through AppApi and emits the unwrapped data on the io
 * scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.color.ListLibraryProductDetailResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ColorAlbumRepository extends BaseModel {

    public ColorAlbumRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //获取我的色集的颜色详情
    public Observable<ListLibraryProductDetailResponse> listLibraryProductDetail(Integer id) {
        // id is a boxed Integer and is forwarded even when null. The data is emitted only when
        // successWithData() is true. Otherwise a ServiceException ends the stream.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .listLibraryProductDetail(id)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

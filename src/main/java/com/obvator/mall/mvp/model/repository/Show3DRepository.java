/*
 * Two AppApi calls: adding a product to the user's color library, and listing the user's library
 * entries as MyColorTitle items. Both turn a null or unsuccessful Response into a ServiceException
 * and emit only its data, subscribed on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.color.AddProductTolibraryRequest;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Show3DRepository extends BaseModel {
    public Show3DRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 将产品添加到库
     */
    public Observable<Object> addProductTolibrary(AddProductTolibraryRequest request) {
        // The request is forwarded unchanged. On success the server's data is emitted as Object,
        // and this class does not read its content.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .addProductToLibrary(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 查询用户颜色库列表
     */
    public Observable<List<MyColorTitle>> listUserLibraryCombo() {
        // Takes no arguments. The emitted list is exactly the server's data, in the server's
        // order.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .listUserLibraryCombo()
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

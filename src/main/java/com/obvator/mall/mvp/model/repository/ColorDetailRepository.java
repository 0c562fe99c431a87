/*
 * Three AppApi calls for a color detail screen: add a product to a library, fetch the product
 * detail for a product, color, substrate and range, and list the user's library titles. Each
 * method unwraps the Response in map, turns a null reply or a failed successWithData() into a
 * ServiceException, and subscribes on the io scheduler. No state is shared between the methods, so
 * they can be called in any order.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.color.AddProductTolibraryRequest;
import com.obvator.mall.mvp.model.entity.color.CcProductDetailResponse;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ColorDetailRepository extends BaseModel{

    public ColorDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * This write uses successWithData(), not the success()-only rule of the library-creation call.
     * A success reply that this check rejects therefore reaches the caller as an error.
     */
    public Observable<Object> addProductTolibrary(AddProductTolibraryRequest addProductTolibraryRequest) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .addProductToLibrary(addProductTolibraryRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The four keys go to getColorProductDetail in this order. colorId and substrateId are both
     * Integer, so swapping them still compiles.
     */
    public Observable<CcProductDetailResponse> getProductDetail(Integer productId, Integer colorId, Integer substrateId , String  psdRange) {
        // psdRange is a String passed through as given. Any of the four values may be null,
        // because none is checked here.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getColorProductDetail(productId, colorId, substrateId, psdRange)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * Takes no arguments. The emitted list is the data field as returned, with no copying or
     * filtering here.
     */
    public Observable<List<MyColorTitle>> listUserLibraryCombo(){
        return  mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .listUserLibraryCombo()
                .map(response -> {
                    if(response == null || !response.successWithData() ){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

}

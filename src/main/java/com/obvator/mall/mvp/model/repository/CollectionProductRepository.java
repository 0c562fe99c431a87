/*
 * Backs the collected-products list with three AppApi calls: clear all, delete one, and fetch a
 * page. The two write calls accept any reply whose success() is true and emit a placeholder when
 * data is null. The paged read uses successWithData() and emits the Page as returned. All three
 * chains subscribe on the io scheduler and turn a null or failed reply into a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.user.ProductInfoRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CollectionProductRepository extends BaseModel{

    public CollectionProductRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No key is sent. Treat the emitted value only as a success signal, because it may be the
     * placeholder.
     */
    public Observable<Object> cleanProductCollect(){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .cleanProductCollect()
                .map(response -> {
                    // Only success() is checked here. RxJava 2 does not let map return null, so a
                    // success reply with null data is emitted as a placeholder object.
                    if(response == null || !response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * productInfoRequest is forwarded unchanged, and this method does not check it for null.
     */
    public Observable<Object> delProductCollect(ProductInfoRequest productInfoRequest){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .delProductCollect(productInfoRequest)
                .map(response -> {
                    // Same rule as the clear call: success() only, null data becomes a placeholder.
                    if(response == null || !response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * page and size go to the service unchanged, so the server decides how pages are numbered. For
     * example, pageProductCollects(1, 10) requests page 1 with size 10 and emits the Page taken
     * from data.
     */
    public Observable<Page<PageProductResponse>> pageProductCollects(int page,int size){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getPageProductCollects(page,size)
                .map(response -> {
                    if(response == null || !response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

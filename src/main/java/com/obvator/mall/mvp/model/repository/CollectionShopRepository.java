/*
 * Backs the collected-shops list with three AppApi calls: clear all, delete one by IdRequest, and
 * fetch a page of CollectShopModel. The write calls need only success() and emit a placeholder
 * when data is null. The paged read needs successWithData() and emits the Page as returned. Each
 * chain runs its subscription on the io scheduler and reports a null or failed reply as a
 * ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CollectionShopRepository extends BaseModel{

    public CollectionShopRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends no key. Subscribers should treat onNext as a completion signal, not as data to read.
     */
    public Observable<Object> cleanShopCollect(){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .cleanShopCollect()
                .map(response -> {
                    // Only success() is checked. A success reply with null data is emitted as a
                    // placeholder object, because RxJava 2 map rejects null.
                    if(response == null || !response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The IdRequest is forwarded as given. Nothing here checks for null or for a missing id.
     */
    public Observable<Object> delShopCollect(IdRequest idRequest){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .delShopCollect(idRequest)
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
     * page and size are passed straight through. For example, getPageShopCollects(2, 20) emits the
     * server's page 2 of 20 shops, or fails with a ServiceException when successWithData() is
     * false.
     */
    public Observable<Page<CollectShopModel>> getPageShopCollects(int page,int size){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getPageShopCollects(page,size)
                .map(response -> {
                    if(response == null || !response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

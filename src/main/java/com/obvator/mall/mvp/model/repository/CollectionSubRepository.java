/*
 * Backs the followed-subjects list with three AppApi calls: clear all follows, remove one follow
 * by SubjectRequest, and fetch a page of ProductSubjectResponse. The two write calls need only
 * success() and emit a placeholder object when data is null. The paged read needs
 * successWithData() and emits the Page unchanged. Each chain subscribes on the io scheduler and
 * reports a null or failed reply through onError as a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.product.ProductSubjectResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CollectionSubRepository extends BaseModel{

    public CollectionSubRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No arguments are sent. The emitted value may be a bare Object, so callers should only act on
     * its arrival.
     */
    public Observable<Object> cleanSubjectFollow(){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .cleanSubjectFollow()
                .map(response -> {
                    // Only success() is checked. RxJava 2 map rejects a null result, so a success
                    // reply without data is emitted as a placeholder object.
                    if(response == null || !response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

    //删除专题关注
    public Observable<Object> delSubjectFollow(SubjectRequest subjectRequest){
        // subjectRequest is forwarded unchanged, and a null request is not rejected here.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .delSubjectFollow(subjectRequest)
                .map(response -> {
                    // Same success()-only rule as clearing, so null data becomes a placeholder
                    // here too.
                    if(response == null || !response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * page and size reach the service unchanged. For example, getPageSubjectFollow(1, 10) emits
     * the first page the server returns for size 10.
     */
    public Observable<Page<ProductSubjectResponse>> getPageSubjectFollow(int page,int size){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getPageSubjectFollow(page,size)
                .map(response -> {
                    if(response == null || !response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

/*
 * Wraps three AppApi notice calls: clearing notices by type, paging the notice list and marking
 * one notice read. The two write calls accept any success() reply and emit a placeholder Object
 * when data is null, so subscribers get a value on every success. The paged list requires
 * successWithData() and emits the Page. All three subscribe on Schedulers.io() and fail through
 * ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.NoticeTypeRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MessageListRepository extends BaseModel {
    public MessageListRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 清空消息
    */
    public Observable<Object> cleanNotice(NoticeTypeRequest noticeTypeRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cleanNotice(noticeTypeRequest)
                .map(response -> {
                    // Only the status is checked here. If a success reply has null data, a
                    // placeholder object is emitted, because RxJava 2's map rejects null.
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 消息列表
    */
    public Observable<Page<NoticeModel>> pageNotice(int type, int pageNo, int pageSize) {
        // type comes before pageNo and pageSize, matching the parameter order of
        // AppApi.pageNotice. The three ints are positional, so swapping them would still compile.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageNotice(type, pageNo, pageSize)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 消息已读
    */
    public Observable<Object> readNotice(IdRequest idRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).readNotice(idRequest)
                .map(response -> {
                    // The IdRequest is forwarded unchanged. As in cleanNotice, a success reply
                    // with null data yields new Object(), so marking a notice read still completes
                    // with one emission.
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                }).subscribeOn(Schedulers.io());
    }
}

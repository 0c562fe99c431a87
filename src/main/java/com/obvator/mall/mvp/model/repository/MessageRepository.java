/*
 * Loads the notice box summary, a list of NoticeBoxDataResponse, from AppApi and emits it on the
 * I/O scheduler, turning a null or failed reply into a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.NoticeBoxDataResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageRepository extends BaseModel {
    public MessageRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 获取消息盒子
    */
    public Observable<List<NoticeBoxDataResponse>> getNoticeBoxData() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getNoticeBoxData()
                .map(response -> {
                    // The null test comes first, so successWithData() is only called on a real
                    // reply; the error message is then built from that same object.
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

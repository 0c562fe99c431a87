/*
 * Handles a subject article: loading its detail and adding or removing a like. Each of the three
 * methods takes an ArticelRequest and calls AppApi through mRepositoryManager. Each requires
 * successWithData() on the Response and otherwise throws ServiceException with the message from
 * Response.getErrorMsg. The subscription runs on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.subject.ArticelRequest;
import com.obvator.mall.mvp.model.entity.subject.SubjectArticelResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ArticelRepository extends BaseModel {

    public ArticelRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Data is emitted as the Observable item with no fallback, unlike the Object fallbacks in the
     * invoice repositories.
     */
    public Observable<Object> addSubjectArticelLike(ArticelRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).addSubjectArticelLike(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Takes the same request type as the add call, so the ArticelRequest that added a like can be
     * sent again to remove it.
     */
    public Observable<Object> delSubjectArticelLike(ArticelRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).delSubjectArticelLike(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The detail call uses the same request type as the like calls, so one request built for an
     * article serves all three methods.
     */
    public Observable<SubjectArticelResponse> getSubjectArticelDetail(ArticelRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getSubjectArticelDetail(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}

/*
 * Covers subject details and follow actions over AppApi: loading a subject's details, following
 * and unfollowing it with the same SubjectRequest, and reporting an article click by IdRequest.
 * Each method calls its endpoint and throws ServiceException inside map for a null or unsuccessful
 * Response, so the failure reaches onError. Each emits only the data and subscribes on the IO
 * scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.subject.SubjectDetailResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SubjectInfoRepository extends BaseModel {
    public SubjectInfoRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<SubjectDetailResponse> getSubjectDetail(SubjectRequest request) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getSubjectDetail(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Follow and unfollow take the same SubjectRequest type, so the same request shape drives both
     * directions of the toggle.
     */
    public Observable<Object> addSubjectFollow(SubjectRequest request) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .addSubjectFollow(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The emitted Object is the server's data passed through. A failed unfollow shows up only as
     * onError, so the value itself says nothing about the follow state.
     */
    public Observable<Object> delSubjectFollow(SubjectRequest request) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .delSubjectFollow(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes an IdRequest rather than a SubjectRequest. The id is sent as given and, as with the
     * follow calls, the result serves only as a success signal.
     */
    public Observable<Object> clickArtice(IdRequest request) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .clickArtice(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

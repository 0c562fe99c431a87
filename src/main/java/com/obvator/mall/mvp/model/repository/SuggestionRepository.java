/*
 * Lists problem types as ComboDataModel entries and submits a FeedbackSubmitRequest. Both calls
 * turn a null or unsuccessful Response into a ServiceException inside map, emit only the data and
 * run on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.index.FeedbackSubmitRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SuggestionRepository extends BaseModel {
    public SuggestionRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 查询问题类型
     */
    public Observable<List<ComboDataModel>> listProblemType() {
        // There is no caching here; every call to listProblemType builds a fresh request chain.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .listProblemType()
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 提交建议或反馈
     */
    public Observable<Object> feedbackSubmit(FeedbackSubmitRequest request) {
        // The request is sent unchanged. Success emits the server's data as Object, and failure
        // arrives only through onError.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .feedbackSubmit(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Loads one page of subjects, with no keyword, from AppApi's pageSubjectList endpoint and emits
 * its Page. It fails with ServiceException when the Response is null or unsuccessful.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SubjectRepository extends BaseModel {
    public SubjectRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * pageNo and pageSize pass through unchanged. The page numbering base and any size limit are
     * whatever the server applies; nothing is clamped here.
     */
    public Observable<Page<PageSubjectResponse>> pageSubject(int pageNo, int pageSize) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .pageSubjectList(pageNo, pageSize)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

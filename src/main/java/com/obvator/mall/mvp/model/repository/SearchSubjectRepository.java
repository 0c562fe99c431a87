/*
 * Fetches one page of subjects matching a keyword from AppApi and emits its Page. Callers receive
 * either the data or a ServiceException through onError.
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

public class SearchSubjectRepository extends BaseModel {
    public SearchSubjectRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * pageNo, pageSize and keyword go to the endpoint unchanged. The request runs on the IO
     * scheduler once the returned Observable is subscribed.
     */
    public Observable<Page<PageSubjectResponse>> pageSubject(int pageNo, int pageSize,String keyword) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .pageSubjectByKeyword(pageNo, pageSize,keyword)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }


}

/*
 * Fetches the hot search words as one List<String> through AppApi. It unwraps the reply envelope
 * and fails with a ServiceException when the envelope is null or unsuccessful.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchRepository extends BaseModel {

    public SearchRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取热搜词
     */
    public Observable<List<String>> listHotWord() {
        // Nothing is cached here. Each call builds a new chain that subscribes on the io
        // scheduler.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .listHotWord()
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

}

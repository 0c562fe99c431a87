/*
 * Fetches the hot search words from AppApi and unwraps the reply wrapper on the I/O scheduler.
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

public class MaSearchRepository extends BaseModel {
    public MaSearchRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits the whole list once. A null reply, or one failing successWithData(), ends the stream
     * with a ServiceException through onError, and no observeOn is applied.
     */
    public Observable<List<String>> listHotWord() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).listHotWord()
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

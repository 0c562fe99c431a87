/*
 * Fetches one page of articles that match a keyword. pageArticel forwards pageNum, pageSize and
 * keyword unchanged to AppApi, unwraps the reply envelope to its Page, and reports an unsuccessful
 * envelope as a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SearchArtRepository extends BaseModel {

    public SearchArtRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取文章分页列表
     */
    public Observable<Page<PageArticelResponse>> pageArticel(int pageNum,
                                                             int pageSize,
                                                             String keyword) {
        // subscribeOn only decides where the subscription runs. No observeOn is applied, so
        // downstream operators run on an io thread unless the caller switches threads.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageArticelList(pageNum, pageSize, keyword)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

}

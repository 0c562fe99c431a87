/*
 * Queries the contracts of the current merchant: a paged list filtered by keyword and status, the
 * file URL of one contract, and the URL for continuing a contract that is awaiting handling. Each
 * method obtains AppApi from the RepositoryManager, forwards its arguments unchanged, unwraps the
 * reply envelope to its data, and subscribes on the io scheduler. The three calls share no state,
 * so they can be made in any order. The id taken by the last two is a contract id.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SearchContractRepository extends BaseModel {

    public SearchContractRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 查询当前企业商户的全部合同
     */
    public Observable<Page<ContractResponse>> pageContract(String keyword,
                                                           int pageNum,
                                                           int pageSize,
                                                           Integer status) {
        // Mind the argument order: keyword comes first here, before pageNum and pageSize, unlike
        // the article and order page calls. status is boxed, so it can be null.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageContract(keyword, pageNum, pageSize, status)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 查询合同地址
     *
     * @param id 合同id
     */
    public Observable<UrlResponse> getContractFileUrl(Integer id) {
        // id is passed boxed, so no unboxing happens in this class and a null id goes to AppApi
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getContractFileUrl(id)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 查询待办理合同的跳转地址
     *
     * @param id 合同id
     */
    public Observable<FlowExecuteUrlModel> flowExecuteUrl(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .flowExecuteUrl(id)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

}

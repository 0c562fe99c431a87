/*
 * Three contract-related AppApi calls: a flow execution URL for an id, a contract file URL for an
 * id, and a filtered page of contracts. Each unwraps the Response in map and requires
 * successWithData(). A null or failed reply becomes a ServiceException carrying the text from
 * Response.getErrorMsg. All three subscribe on the io scheduler and keep no state between calls.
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

public class ContractRepository extends BaseModel{

    public ContractRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * id is a boxed Integer forwarded as is. The emitted FlowExecuteUrlModel is the data field
     * unchanged.
     */
    public Observable<FlowExecuteUrlModel> flowExecuteUrl(Integer id) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .flowExecuteUrl(id)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same rule as flowExecuteUrl, but it targets the contract-file endpoint and emits a
     * UrlResponse.
     */
    public Observable<UrlResponse> getContractFileUrl(Integer id){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getContractFileUrl(id)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * keyword and status are forwarded as given, nulls included. page and size are primitives, so
     * they always carry a value.
     */
    public Observable<Page<ContractResponse>> pageContract(String keyword,int page, int size, Integer status) {
        // The arguments are passed in the order keyword, page, size, status. For example,
        // pageContract(null, 1, 10, null) asks for page 1 of size 10 with no keyword or status
        // filter.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .pageContract(keyword,page,size,status)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

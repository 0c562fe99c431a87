/*
 * Lists the available logistics companies and sends updated return logistics information for an
 * after-sale request. Both calls reject a null or unsuccessful Response with ServiceException,
 * emit only the data and subscribe on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterLogRequest;
import com.obvator.mall.mvp.model.entity.order.LogisticsCompanyResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SubmitBackLgRepository extends BaseModel {
    public SubmitBackLgRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取物流公司
     */
    public Observable<List<LogisticsCompanyResponse>> getLogisticsCompany() {
        // Takes no input. The list of LogisticsCompanyResponse is emitted in the order the server
        // returns it.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getLogisticsCompany()
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());

    }

    /**
     * 修改退货物流信息
     */
    public Observable<Object> updateBackLogisticsInfo(ApplyAfterLogRequest request) {
        // The ApplyAfterLogRequest is forwarded unchanged. It is not checked here against the list
        // from getLogisticsCompany.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .updateBackLogisticsInfo(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

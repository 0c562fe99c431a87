/*
 * Reads the fund account details through AppApi.getFundAccountDetail on the io scheduler and emits
 * the FundAccountDetailResponse, or fails with ServiceException when the reply is null or not
 * successful.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RechangeRepository extends BaseModel {

    public RechangeRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取资金账户详情
     */
    public Observable<FundAccountDetailResponse> getFundAccountDetail(){
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getFundAccountDetail()
                .map(response->{
                    if (response==null||!response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }else {
                        // Only success() is checked, so null data after a successful reply makes
                        // map signal a NullPointerException.
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}

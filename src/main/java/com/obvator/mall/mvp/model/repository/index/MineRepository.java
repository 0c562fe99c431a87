/*
 * Loads data for the "mine" page: the user's extended details, and the result of the fund-account
 * authentication check. Both go through AppApi, turn a null or failed envelope into a
 * ServiceException error, and subscribe on the IO scheduler. The two methods are independent, so a
 * caller can subscribe to them in any order.
 */
package com.obvator.mall.mvp.model.repository.index;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能简述 我的仓库
 */
public class MineRepository extends BaseModel {

    public MineRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取用户扩展信息
     */
    public Observable<UserDetailInfo> getUserExtInfo() {
        // This call needs data, so a success that carries no UserDetailInfo fails with
        // ServiceException instead of emitting null.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getMyPageData()
                .map(response -> {
                    if (null == response || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 查询资金账号认证结果
     */
    public Observable<FundAccountAuthResultResponse> getFundAccountAuthResult() {
        // Only success() is needed here. When data is missing, subscribers get a new
        // FundAccountAuthResultResponse whose fields are whatever its no-argument constructor
        // sets, not null. Callers should read that empty object as "no result yet" rather than as
        // an error.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getFundAccountAuthResult()
                .map(response -> {
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new FundAccountAuthResultResponse();
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Covers the user's funds: deleting a bank card, listing bank cards and reading the fund account
 * detail, through AppApi on Schedulers.io(). All three accept a reply once success() holds, rather
 * than requiring successWithData(). Only the delete call replaces null data with a plain Object;
 * the two reads return data as received.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.model.entity.user.DeleteBankCardRequest;
import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyAccountRepository extends BaseModel {
    public MyAccountRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 删除银行卡
    */
    public Observable<Object> deleteBankCard(DeleteBankCardRequest deleteBankCardRequest) {
        // The delete request is sent unchanged, and a success reply with null data is turned into
        // new Object() so the stream still emits.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).deleteBankCard(deleteBankCardRequest)
                .map(response -> {
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the card list as received. Because only success() is checked, null data on a success
     * reply is not replaced here, and RxJava 2's map turns that null into a NullPointerException
     * on onError.
     */
    public Observable<List<BandCardModel>> getBankCardList() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getBankCardList()
                .map(response -> {
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 获取资金账户详情
    */
    public Observable<FundAccountDetailResponse> getFundAccountDetail() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getFundAccountDetail()
                .map(response -> {
                    if (response == null || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

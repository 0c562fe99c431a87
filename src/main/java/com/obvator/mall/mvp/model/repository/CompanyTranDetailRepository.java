/*
 * Fetches transaction details for one company transaction. There is a separate AppApi call for
 * each payment kind: Alipay, balance, cash-out, offline, recharge, refund and WeChat Pay. All
 * seven methods take a boxed Integer id, forward it unchanged, and subscribe on the io scheduler.
 * Each one checks the reply with success() only and emits data directly, with no placeholder
 * substitution. A null reply or a reply whose success() is false becomes a ServiceException with
 * the text from Response.getErrorMsg. The caller must pick the method that matches the
 * transaction's kind, because each one maps to its own endpoint and response type.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.CompanyAliPayTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyBalanceTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyCashoutTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyOfflineTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyRechargeTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyRefundTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyWxPayTranDetailResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 交易详情处理类
 */
public class CompanyTranDetailRepository extends BaseModel {
    
    public CompanyTranDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Returns the Alipay detail type. The id is sent as given, even if null.
     */
    public Observable<CompanyAliPayTranDetailResponse> getCompanyTranDetailForAliPay(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getCompanyTranDetailForAliPay(id)
           .map(response -> {
                  if (response == null || !response.success()) {
                      throw new ServiceException(Response.getErrorMsg(response));
                  }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same unwrapping rule as the other detail calls, applied to the balance endpoint and its own
     * response type.
     */
    public Observable<CompanyBalanceTranDetailResponse> getCompanyTranDetailForBalance(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getCompanyTranDetailForBalance(id)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Cash-out variant. A failed reply surfaces as a ServiceException, not as an empty detail.
     */
    public Observable<CompanyCashoutTranDetailResponse> getCompanyTranDetailForCashout(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getCompanyTranDetailForCashout(id)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Offline variant. The id is forwarded without validation.
     */
    public Observable<CompanyOfflineTranDetailResponse> getCompanyTranDetailForOffline(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getCompanyTranDetailForOffline(id)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Recharge variant. Only success() is checked before data is emitted.
     */
    public Observable<CompanyRechargeTranDetailResponse> getCompanyTranDetailForRecharge(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getCompanyTranDetailForRecharge(id)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Refund variant. It follows the same success()-only rule, so data is emitted as returned.
     */
    public Observable<CompanyRefundTranDetailResponse> getCompanyTranDetailForRefund(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getCompanyTranDetailForRefund(id)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * WeChat Pay variant. Like the others, it subscribes on io and adds no observeOn, so results
     * arrive on an io thread.
     */
    public Observable<CompanyWxPayTranDetailResponse> getCompanyTranDetailForWxPay(Integer id) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getCompanyTranDetailForWxPay(id)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

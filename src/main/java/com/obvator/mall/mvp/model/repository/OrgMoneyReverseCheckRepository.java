/*
 * Groups the calls of a flow in which a company transfers a random amount and then confirms it:
 * reading the transfer process information, submitting the transfer, verifying the amount, sending
 * the verification email and reading the review result. Each method builds one AppApi call through
 * the inherited RepositoryManager, turns a null or unsuccessful reply into a ServiceException, and
 * subscribes on the io scheduler. Requests are passed through unchanged and the class holds no
 * state of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgTransferProcessResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgTransferRandomAmountRequest;
import com.obvator.mall.mvp.model.entity.user.EOrgVerifyRandomAmountRequest;
import com.obvator.mall.mvp.model.entity.user.EmailRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class OrgMoneyReverseCheckRepository extends BaseModel {

    public OrgMoneyReverseCheckRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 获取审批结果
     */
    public Observable<AuthResultResponse> getAuthResult(){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getAuthResult()
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取打款流程信息
     */
    public Observable<EOrgTransferProcessResponse> orgTransferProcess() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgTransferProcess()
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    // The process data is returned as is after success(); null data would end the
                    // stream with a NullPointerException from map.
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * 随机金额打款
     */
    public Observable<Object> orgTransferRandomAmount(EOrgTransferRandomAmountRequest request) {
        // The request object is forwarded unchanged, so any amount in it is not validated here.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgTransferRandomAmount(request)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    // The transfer reply may carry no data; new Object() keeps the stream emitting
                    // one item, since RxJava 2 map cannot return null.
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * 验证返款随机金额的正确性
     */
    public Observable<Object> orgVerifyRandomAmount(EOrgVerifyRandomAmountRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgVerifyRandomAmount(request)
                .map(response -> {
                    // Any reply that is null or not success() becomes onError with a
                    // ServiceException, so subscribers learn the outcome from onError versus
                    // onNext rather than from the payload.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * 发送认证邮箱
     *
     * @param email 认证邮箱
     */
    public Observable<Object> sendOrgVerifyEmail(EmailRequest email) {
        // Same call and mapping as sendOrgVerifyEmail in OrgMoneyCheckRepository; the EmailRequest
        // is forwarded without checks.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).sendAuthEmail(email).map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            } else {
                return response.data != null ? response.data : new Object();
            }
        }).subscribeOn(Schedulers.io());
    }

}

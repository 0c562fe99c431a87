/*
 * Serves the company information step: it reads the current review result, submits the company
 * verification form, and loads the user's detail info. The three methods are independent single
 * AppApi calls that share only the inherited RepositoryManager. Each unwraps the reply's data,
 * turns a null or failed reply into a ServiceException, and runs its subscription on the io
 * scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.company.CompanyAuthRequest;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class OrganizationInfoRepository extends BaseModel {

    public OrganizationInfoRepository(RepositoryManager repositoryManager) {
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
                    // This matches getAuthResult in the other Org repositories: a success() gate
                    // and data returned unchanged, so null data ends in a NullPointerException
                    // from map.
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 企业认证提交
     * @param companyAuthRequest 请求体
     */
    public Observable<Object> commitCompanyInfo(CompanyAuthRequest companyAuthRequest){
        // Only success() is checked. A success reply with null data emits a placeholder object,
        // because RxJava 2 map rejects null.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .commitCompanyInfo(companyAuthRequest)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 个人信息获取
     */
    public Observable<UserDetailInfo> getUserInfo(){
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserInfo()
                .map(response -> {
                    // User info is gated by successWithData() instead of success(); on failure the
                    // ServiceException message is whatever Response.getErrorMsg yields for the
                    // response.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Handles the two server steps of checking a company legal person's phone: requesting an SMS code
 * for a mobile number, then submitting the code received. Each method wraps its single string in a
 * request object, calls the matching AppApi endpoint on the io scheduler and unwraps the reply's
 * data. The verify request carries only the code, with no mobile number.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.CheckCodeRequest;
import com.obvator.mall.mvp.model.entity.user.CodeRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class OrgLgMobileRepository extends BaseModel {

    public OrgLgMobileRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 获取验证码
     * @param mobile 手机号码
     */
    public Observable<Object> orgAuthLegalPersonMobile(String mobile) {
        // The mobile string is put into the request as given, with no format or null check here.
        CodeRequest request = new CodeRequest();
        request.mobile = mobile;

        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgAuthLegalPersonMobile(request)
                .map(response -> {
                    // A null reply or one that fails successWithData() ends the stream with a
                    // ServiceException whose message comes from Response.getErrorMsg, which is
                    // handed the response even when it is null.
                    if(response==null||!response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }


    /**
     * 公司法人 手机号码认证（短信验证码校验）
     * @param code 验证码
     */
    public Observable<Object> orgAuthLegalTelecomVerify(String code) {
        CheckCodeRequest request = new CheckCodeRequest();
        request.code = code;

        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgAuthLegalTelecomVerify(request)
                .map(response -> {
                    if(response == null || !response.successWithData()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

}

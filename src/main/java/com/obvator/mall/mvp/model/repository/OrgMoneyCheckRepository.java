/*
 * Groups the calls of a company verification step: fetching the reverse payment details, sending a
 * verification email, reading the review result and uploading an image address. Every method
 * obtains the AppApi service from the inherited RepositoryManager, maps a failed or null reply to
 * a ServiceException and subscribes on the io scheduler. No state is kept between calls, so they
 * can be made in any order.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgReversePaymentResponse;
import com.obvator.mall.mvp.model.entity.user.EmailRequest;
import com.obvator.mall.mvp.model.entity.user.PlayAuthImgRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class OrgMoneyCheckRepository extends BaseModel {

    public OrgMoneyCheckRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 返款随机金额验证
     */
    public Observable<EOrgReversePaymentResponse> orgReversePayment() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgReversePayment()
                .map(response->{
                    if(response==null||!response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }else {
                        // The data is returned as is; null data after success() would make map
                        // signal a NullPointerException.
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 发送认证邮箱
     *
     * @param email 认证邮箱
     */
    public Observable<Object> sendOrgVerifyEmail(EmailRequest email) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .sendAuthEmail(email)
                .map(response->{
                    if(response==null||!response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }else {
                        // Email sending may return no payload, so a placeholder Object stands in
                        // for null data, because RxJava 2 map does not allow a null result;
                        // subscribers still get exactly one onNext.
                        return response.data != null ? response.data : new Object();
                    }
                })
                .subscribeOn(Schedulers.io());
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
     * 上传认证图片地址
     */
    public Observable<EOrgReversePaymentResponse> uploadPlayAuthImg(String playAuthImg) {
        PlayAuthImgRequest request = new PlayAuthImgRequest();
        // Only the image address string is sent, and the reply is typed
        // EOrgReversePaymentResponse, the same type orgReversePayment returns.
        request.playAuthImg = playAuthImg;

        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .uploadPlayAuthImg(request)
                .map(response -> {
                    if(response == null || !response.success()){
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }


}

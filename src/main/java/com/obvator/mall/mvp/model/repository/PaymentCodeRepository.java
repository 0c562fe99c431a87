/*
 * Checks, sets and changes the payment password through three AppApi calls. Each method forwards
 * its request object, turns a null or unsuccessful reply into a ServiceException, and subscribes
 * on the io scheduler. The set and update calls emit a placeholder when the server returns no
 * data.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.BooleanResponse;
import com.obvator.mall.mvp.model.entity.user.PayPasswordRequest;
import com.obvator.mall.mvp.model.entity.user.UpdatePasswordRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class PaymentCodeRepository extends BaseModel {

    public PaymentCodeRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 校验支付密码
     */
    public Observable<BooleanResponse> checkPayPassword(PayPasswordRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .checkPayPassword(request)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        // The BooleanResponse is returned as sent; a success() reply with null
                        // data makes map emit a NullPointerException error, so a check result
                        // reaches onNext only when the body carries it.
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 设置支付密码
     */
    public Observable<Object> setPayPassword(PayPasswordRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .setPayPassword(request)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        // new Object() replaces null data because RxJava 2 map cannot emit null,
                        // so subscribers should treat this onNext as a bare success signal.
                        return response.data != null ? response.data : new Object();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 更新支付密码
     */
    public Observable<Object> updatePayPassword(UpdatePasswordRequest updatePassword) {
        // The UpdatePasswordRequest is forwarded without checks, and the mapping matches
        // setPayPassword.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updatePayPassword(updatePassword)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data != null ? response.data : new Object();
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}

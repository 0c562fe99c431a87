/*
 * Serves a checkout flow. It fetches payment parameters for Alipay and WeChat Pay, offline payment
 * info and the fund account auth state, and it sends and verifies a fund account SMS code. Each
 * method takes AppApi from mRepositoryManager and throws ServiceException with
 * Response.getErrorMsg when the Response is null or fails its check. Otherwise it unwraps data and
 * subscribes on the IO scheduler. The Alipay call yields a String and the WeChat call a PayReq
 * from the WeChat open SDK, each passed on unchanged.
 */
package com.obvator.mall.mvp.model.repository;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.OfflinePaymentInfoResponse;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CheckStandRepository extends BaseModel {
    public CheckStandRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * authBySmsCode and sendFundAccountMobileCode repeat the methods of the same names in
     * CashOutTwoRepository. Nothing in this class ties their order.
     */
    public Observable<Object> authBySmsCode(VCodeRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).authBySmsCode(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The public name differs from the service method alipayAppPay. The String data is emitted
     * only after successWithData() passes.
     */
    public Observable<String> getAliPayOrderInfo(OrderNoRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).alipayAppPay(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FundAccountAuthResultResponse> getFundAccountAuthResult() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getFundAccountAuthResult().map(response -> {
            if (response == null || !response.success()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            // Unlike the bare Object fallbacks elsewhere, a success without data here yields a new
            // FundAccountAuthResultResponse, so subscribers receive the expected type rather than
            // a plain Object.
            return response.data != null ? response.data : new FundAccountAuthResultResponse();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Takes the order number as a plain String rather than the OrderNoRequest used by the two pay
     * calls.
     */
    public Observable<OfflinePaymentInfoResponse> getOfflinePaymentInfo(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getOfflinePaymentInfo(orderNo).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Maps through wxpayAppPay. The PayReq comes straight from the response data once
     * successWithData() passes.
     */
    public Observable<PayReq> getWxPayOrderInfo(OrderNoRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).wxpayAppPay(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends no parameters. The code is requested for the fund account and checked with
     * successWithData(), like authBySmsCode above.
     */
    public Observable<Object> sendFundAccountMobileCode() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).sendFundAccountMobileCode().map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}

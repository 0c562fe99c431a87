/*
 * Network calls for applying for after-sales service: submitting the application, loading the data
 * to fill the form, fetching the user's first address and getting customer-service info. Each
 * method obtains the AppApi Retrofit service from the repository manager, maps a non-null response
 * passing successWithData to its data or throws ServiceException with the text from
 * Response.getErrorMsg, and subscribes on the io scheduler. No state is kept between calls.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterInfoResponse;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterSalesRequest;
import com.obvator.mall.mvp.model.entity.order.OrderAfterSalesApply;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AfterReturnRepository extends BaseModel {

    public AfterReturnRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The submitted request goes out unchanged; the server's created OrderAfterSalesApply comes
     * back as the emitted item.
     */
    public Observable<OrderAfterSalesApply> applyAfterSales(ApplyAfterSalesRequest applyAfterSalesRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .applyAfterSales(applyAfterSalesRequest)
                .map(response -> {
                    // Failure or missing data ends the stream with ServiceException instead of
                    // emitting a value.
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取申请售后单信息
     * */
    public Observable<ApplyAfterInfoResponse> getApplyAfterSalesInfo(Integer id) {
        // id passes to the API as given; null is not checked here.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getApplyAfterSalesInfo(id)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取默认地址
     * */
    public Observable<Page<AddressResponse>> getDefultUserAddress() {
        // Asks for page 1 with page size 1, so the Page holds at most one address; nothing here
        // checks isDefault, so this depends on the server listing the default first, and callers
        // must read the first item and handle an empty page.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageUserAddress(1,1)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Same customer-service lookup as in the other repositories, with shopId, id and scene passed
     * unchanged.
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId,Integer id,Integer scene) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id,  scene)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
}

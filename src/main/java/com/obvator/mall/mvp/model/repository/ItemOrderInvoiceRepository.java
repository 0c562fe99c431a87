/*
 * Pages through the user's invoice records via AppApi, emitting each Page on an Observable
 * subscribed on the IO scheduler. A null envelope, or one failing successWithData(), becomes a
 * ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.order.InvoiceResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 开票记录
 * </p>
 *
 */
public class ItemOrderInvoiceRepository extends BaseModel {
    public ItemOrderInvoiceRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * status is boxed and forwarded as given, null included. page and limit pass through with no
     * range check here.
     */
    public Observable<Page<InvoiceResponse>> pageUserInvoice(int page, int limit, Integer status) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageUserInvoice(page, limit, status)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }

}

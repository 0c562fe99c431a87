package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.ProductArrivalNoticeRequest;
import com.obvator.mall.mvp.model.entity.Response;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 缺货登记
 */
public class NoticeProductRepository extends BaseModel {

    public NoticeProductRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 添加到货通知
     */
    public Observable<Object> addProductArrivalNotice(ProductArrivalNoticeRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .addProductArrivalNotice(request)
                .map(response -> {
                    // Only success() is checked, so a success with no data passes this test.
                    // RxJava 2 rejects a null returned by map, so a missing payload is
                    // emitted as a placeholder object.
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }


}

/*
 * Pages through fund-account transaction records via AppApi. The single method flattens a filter
 * object into separate service arguments and accepts the envelope only through successWithData().
 * It emits the Page on an Observable subscribed on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.PageFundAccountTranRecordRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 账户明细
 * </p>
 *
 */
public class FundTranRecordRepository extends BaseModel {
    public FundTranRecordRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * request is read on the calling thread while the Observable is built, so a null request
     * throws NullPointerException at once instead of reaching onError. Its tranType, financeType,
     * startTime and endTime fields, along with page and limit, pass through with no checks.
     */
    public Observable<Page<FundAccountTranRecordModel>> pageFundAccountTranRecord(int page, int limit, PageFundAccountTranRecordRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).pageFundAccountTranRecord(page, limit, request.tranType, request.financeType, request.startTime, request.endTime)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    } else {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                }).subscribeOn(Schedulers.io());
    }
}

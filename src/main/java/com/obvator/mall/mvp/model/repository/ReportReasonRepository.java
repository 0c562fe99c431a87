/*
 * Fetches the complaint categories for the IM side as a single Observable call. It obtains AppApi
 * from the inherited RepositoryManager, unwraps the reply envelope to its data payload, and
 * reports a failed reply as a ServiceException through onError.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReportReasonRepository extends BaseModel {

    public ReportReasonRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * IM端获取举报类别
     */
    public Observable<List<ImComplaintCategoryModel>> listImComplaintCategory() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .listImComplaintCategory()
                .map(response -> {
                    // Only a non-null envelope for which successWithData() returns true yields a
                    // value. Any other reply falls through to the throw below.
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

}

/*
 * Submits an account destroy request and returns the server's DestroyResponse. The request goes
 * through AppApi from mRepositoryManager. A null Response or one failing successWithData() is
 * turned into a ServiceException, so subscribers see either the DestroyResponse data or an error.
 * The request starts on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.DestroyRequest;
import com.obvator.mall.mvp.model.entity.user.DestroyResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CancellationRepository extends BaseModel {

    public CancellationRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<DestroyResponse> destroy(DestroyRequest req) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).destroy(req).map(response -> {
            if (response == null || !response.successWithData()) {
                throw new ServiceException(Response.getErrorMsg(response));
            }
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}

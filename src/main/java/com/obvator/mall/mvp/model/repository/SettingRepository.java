/*
 * Offers two lookups. The first fetches the latest version for a platform type and current version
 * code through AppUpgradeApi; the second fetches an article's details through AppApi. Each unwraps
 * its Response to the data or fails with a ServiceException, and each subscribes on the IO
 * scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.api.service.AppUpgradeApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.UpgradeInfo;
import com.obvator.mall.mvp.model.entity.subject.ArticelRequest;
import com.obvator.mall.mvp.model.entity.subject.SubjectArticelResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SettingRepository extends BaseModel {
    public SettingRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 查询当前终端最新版本信息
     */
    public Observable<UpgradeInfo> checkForUpgrade(int platformType, int versionCode) {
        // Unlike the other calls, this one goes through AppUpgradeApi. platformType and
        // versionCode are passed through unchanged, so the UpgradeInfo that comes back depends
        // only on the server's answer to them.
        return mRepositoryManager
                .obtainRetrofitService(AppUpgradeApi.class)
                .getLastVersion(platformType, versionCode)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    //获取文章详情
    public Observable<SubjectArticelResponse> getSubjectArticelDetail(ArticelRequest request) {
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getSubjectArticelDetail(request)
                .map(response -> {
                    // The whole ArticelRequest is sent as given. A null or unsuccessful response
                    // ends in onError rather than producing an empty article.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

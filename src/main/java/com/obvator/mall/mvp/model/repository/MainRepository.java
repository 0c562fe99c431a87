/*
 * Provides two calls: the latest-version check from AppUpgradeApi and the user's extended profile
 * from AppApi's getMyPageData. Both unwrap the reply wrapper's data, raise ServiceException for a
 * null reply or one failing successWithData(), and subscribe on Schedulers.io(). The two calls are
 * independent of each other.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppUpgradeApi;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.UpgradeInfo;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MainRepository extends BaseModel {
    public MainRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<UpgradeInfo> checkForUpgrade(int platformType, int versionCode) {
        // Upgrade info comes from AppUpgradeApi, a separate service interface from AppApi.
        // platformType and versionCode are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(AppUpgradeApi.class).getLastVersion(platformType, versionCode)
                .map(response -> {
                    // Both checks share one condition, so a null reply is caught before
                    // successWithData() is called on it.
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 查询用户拓展信息
     */
    public Observable<UserDetailInfo> getUserExtInfo() {
        // The data comes from the getMyPageData endpoint and is emitted as UserDetailInfo; no
        // other endpoint is called for the extended info.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getMyPageData()
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

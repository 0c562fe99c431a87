/*
 * Retrofit service that queries the newest app version, sending the platform type and the current
 * version code as query parameters.
 */
package com.obvator.mall.mvp.model.api.service;

import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.UpgradeInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppUpgradeApi {

    @GET("app/getAppLastVersion")
    Observable<Response<UpgradeInfo>> getLastVersion(@Query("platformType") int platformType, @Query("versionCode") int versionCode);

}

/*
 * Serves the home screen. It loads the index payload from HomeApi and reports banner clicks
 * through AppApi. Both Retrofit services come from the same inherited repository manager. Each
 * call turns a null or failed envelope into a ServiceException error and subscribes on the IO
 * scheduler.
 */
package com.obvator.mall.mvp.model.repository.index;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.api.service.HomeApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.home.HomeResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class HomeRepository extends BaseModel {

    private static final String CITY_CODE = "101260101";

    /**
     * The manager passed here is the one both methods use to create the HomeApi and AppApi
     * services.
     */
    public HomeRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取首页数据
     */
    public Observable<HomeResponse> getIndexData() {
        // The index payload is required: a null response, a failed response or a success without
        // data becomes ServiceException. Subscribers therefore receive either a non-null
        // HomeResponse or an error.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getIndexData()
                .map(new Function<Response<HomeResponse>, HomeResponse>() {
                    @Override
                    public HomeResponse apply(Response<HomeResponse> response) throws Exception {
                        if (null == response || !response.successWithData())
                            throw new ServiceException(Response.getErrorMsg(response));
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 点击轮播图
     */
    public Observable<Object> clickBanner(IdRequest request) {
        // This call goes through AppApi rather than HomeApi, because the banner-click endpoint is
        // declared on that service.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .clickBanner(request)
                .map(response -> {
                    // A null or unsuccessful response is raised as ServiceException. A click report
                    // usually has no data, so a success without data is passed on as a plain Object.
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }
}

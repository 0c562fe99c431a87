/*
 * Fetches recommendation data by category. One method sends several category ids with a count and
 * returns a list of CategoryProductListResponse; the other sends a single category id and returns
 * a list of CategoryRecommendModel. Both reject a null or unsuccessful Response with a
 * ServiceException, emit only its data and subscribe on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.CategoryArrayProductListRequest;
import com.obvator.mall.mvp.model.entity.index.CategoryProductListResponse;
import com.obvator.mall.mvp.model.entity.index.CategoryRecommendModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SeriesSubjectRepository extends BaseModel {
    public SeriesSubjectRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 商品列表-数组形式
     */
    public Observable<List<CategoryProductListResponse>> getCategoryArrayRecommendProductList(CategoryArrayProductListRequest request) {
        // categoryIds and num go as their own query parameters; neither is checked or changed here.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getCategoryArrayRecommendProductList(request.categoryIds, request.num)
                .map(response -> {
                    // Only response.data leaves this step, so subscribers never see the Response
                    // wrapper or its status fields.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    // The list is emitted exactly as the server returned it, with no filtering or
                    // sorting here.
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 查询推荐商品列表
     */
    public Observable<List<CategoryRecommendModel>> getCategoryRecommendData(int categoryId) {
        // categoryId goes to the server as given; zero or negative values are not rejected here.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getCategoryRecommendData(categoryId)
                .map(response -> {
                    // Same check as the array variant: a failure here ends the stream with onError
                    // and emits no list.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }

                    // The emitted list is the server's data as is, with no filtering or sorting
                    // here.
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

}

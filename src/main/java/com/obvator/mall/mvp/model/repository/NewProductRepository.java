/*
 * Fetches one page of new pre-sale products through AppApi and unwraps the reply into a Page of
 * PageProductResponse. pageNumber and pageSize are passed straight through. A null reply or one
 * failing successWithData() is thrown as ServiceException, and the request runs on
 * Schedulers.io().
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
* 新品预售
*/
public class NewProductRepository extends BaseModel {

    public NewProductRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 分页新品预售
     */
    public Observable<Page<PageProductResponse>> getPageNewProduct(int pageNumber, int pageSize) {
        return  mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getPageNewProduct(pageNumber,pageSize)
                .map(new Function<Response<Page<PageProductResponse>>, Page<PageProductResponse>>() {
                    @Override
                    public Page<PageProductResponse> apply(Response<Page<PageProductResponse>> response) throws Exception {
                        if (response == null || !response.successWithData()) {
                            throw new ServiceException(Response.getErrorMsg(response));
                        }
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

}

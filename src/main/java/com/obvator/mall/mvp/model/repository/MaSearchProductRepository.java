/*
 * Offers the same set of AppApi calls as MaResultRepository. Each call obtains the service from
 * mRepositoryManager, unwraps data on success, raises ServiceException otherwise, and subscribes
 * on Schedulers.io(). Two calls differ: the brand list and the origin list go to
 * getMarketProductBrandList and getMarketProductProduceAreaList. Every other method calls the same
 * AppApi endpoint with the same arguments. An edit to a shared method leaves the two classes out
 * of step unless it is repeated in both.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.AppTrailCategoryResponse;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.CartNumResponse;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.product.PageTrialProductRequest;
import com.obvator.mall.mvp.model.entity.shop.AppShopProductCategoryResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MaSearchProductRepository extends BaseModel {
    public MaSearchProductRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 收藏店铺
    */
    public Observable<Object> addShopCollect(IdRequest idRequest) {
        // Uses the same endpoint and checks as MaResultRepository.addShopCollect: the IdRequest is
        // sent unchanged, and the untyped data is emitted once successWithData() holds.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).addShopCollect(idRequest)
                .map(response -> {
                    // The null test comes first, so successWithData() is never called on a null
                    // reply; Response.getErrorMsg still receives that null response to build the
                    // message.
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 取消收藏店铺
    */
    public Observable<Object> cancelShopCollect(IdRequest idRequest) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).cancelShopCollect(idRequest)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 色系列表
     */
    public Observable<List<ColorCategoryModel>> getColorCategoryList() {
        // The color list is requested without filters and emitted whole in a single onNext.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getColorCategoryList()
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取购物车数量
     */
    public Observable<CartNumResponse> getMyShoppingCartCount() {
        // The cart count is unwrapped from the reply like every other call, and nothing here
        // caches it.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getMyShoppingCartCount()
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads every field of pageProductRequest immediately, so a null request fails at call time
     * with NullPointerException, before the Observable exists.
     */
    public Observable<Page<PageProductResponse>> getPageALLProduct(int pageNo, int pageSize, PageProductRequest pageProductRequest) {
        // The argument order must match AppApi.getPageAllProduct exactly. Only pageNo and pageSize
        // change between pages, while the filter fields stay those of the request.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getPageAllProduct(pageNo, pageSize, pageProductRequest.keyword, pageProductRequest.mainCategoryId, pageProductRequest.categoryId,
                pageProductRequest.brandId, pageProductRequest.shopId, pageProductRequest.sortType, pageProductRequest.onlyStock,pageProductRequest.canTrial, pageProductRequest.min, pageProductRequest.max, pageProductRequest.produceAreaId, pageProductRequest.colorCategoryId, pageProductRequest.isMarket)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 品牌列表
     */
    public Observable<List<BrandInfoResponse>> getProductBrandList(PageProductRequest pageProductRequest) {
        // Calls getMarketProductBrandList rather than getProductBrandList, with the same thirteen
        // filter fields in the same order, so isMarket is still sent even though the endpoint
        // differs.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getMarketProductBrandList(pageProductRequest.keyword, pageProductRequest.mainCategoryId, pageProductRequest.categoryId,
                pageProductRequest.brandId, pageProductRequest.shopId, pageProductRequest.sortType, pageProductRequest.onlyStock,
                pageProductRequest.canTrial, pageProductRequest.min, pageProductRequest.max, pageProductRequest.produceAreaId, pageProductRequest.colorCategoryId, pageProductRequest.isMarket)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 产地列表
     */
    public Observable<List<ComboDataModel>> getProductProduceAreaList() {
        // Calls getMarketProductProduceAreaList rather than the getProductProduceAreaList used by
        // MaResultRepository; it still takes no filter.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getMarketProductProduceAreaList()
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 获取启点信息
    */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        // shopId, id and scene are boxed Integers, so a null can reach AppApi unchanged; nothing
        // here substitutes a value.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getQidianInfo(shopId, id, scene)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
    * 试用专区-查询试用类目列表
    */
    public Observable<List<AppTrailCategoryResponse>> getTrailCategoryList() {
        // Trial categories are fetched without arguments and unwrapped with the same
        // successWithData() rule.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getTrailCategoryList()
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取试用商品分页列表
     */
    public Observable<Page<PageProductResponse>> getTrialPageALLProduct(int pageNo, int pageSize,
            PageTrialProductRequest request) {
        // Sends only categoryId, subCategoryId and brandId from request. The request is
        // dereferenced at call time, so it must be non-null.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getPageTrailProduct(pageNo, pageSize, request.categoryId,
                request.subCategoryId, request.brandId)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 根据店铺获取商品分类
     */
    public Observable<AppShopProductCategoryResponse> listShopProductCategory(int shopId) {
        // shopId is a primitive int here, so every call carries a concrete shop id.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).listShopProductCategory(shopId)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

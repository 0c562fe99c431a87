/*
 * Exposes shop collecting, the color, brand, origin and trial category lists, the cart count,
 * paged product and trial product queries, and a shop's product categories as RxJava Observables.
 * Every method obtains the AppApi service from the inherited mRepositoryManager, calls one
 * endpoint and maps the reply wrapper to its data field. A null reply, or one for which
 * successWithData() is false, becomes a ServiceException thrown inside map, and RxJava delivers it
 * to subscribers as onError. subscribeOn(Schedulers.io()) moves subscription onto the I/O
 * scheduler and no observeOn follows, so values arrive there unless the caller switches threads.
 * The class keeps no fields of its own, so its methods need no call order.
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

public class MaResultRepository extends BaseModel {
    /**
     * Only hands the manager to BaseModel; the methods below reach AppApi solely through the
     * inherited mRepositoryManager.
     */
    public MaResultRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
    * 收藏店铺
    */
    public Observable<Object> addShopCollect(IdRequest idRequest) {
        // The body is passed on untyped as Object. Both addShopCollect and cancelShopCollect
        // require successWithData() rather than plain success(), so a reply that fails that check
        // ends in onError.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).addShopCollect(idRequest)
                .map(response -> {
                    // Response.getErrorMsg is handed the response even when it is null, and the
                    // message is built there. Throwing inside map reports the error as onError
                    // rather than to the caller of this method.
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
        // The count arrives wrapped in CartNumResponse, so callers read it from that object rather
        // than getting a bare number.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getMyShoppingCartCount()
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * pageProductRequest is read field by field while this method runs, before any subscription,
     * so a null request throws NullPointerException straight to the caller instead of through
     * onError.
     */
    public Observable<Page<PageProductResponse>> getPageALLProduct(int pageNo, int pageSize, PageProductRequest pageProductRequest) {
        // The values are positional and must follow the parameter order of
        // AppApi.getPageAllProduct: pageNo and pageSize come first, then thirteen filter fields.
        // Two swapped fields of matching type would still compile.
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
        // Sends the same thirteen filter fields as getPageALLProduct but without pageNo and
        // pageSize, so one PageProductRequest can drive both the product page and this brand list.
        // The same null rule applies to the request.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getProductBrandList(pageProductRequest.keyword, pageProductRequest.mainCategoryId, pageProductRequest.categoryId,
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
        // Unlike getProductBrandList, no filter is sent, so this list does not depend on the
        // current PageProductRequest.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getProductProduceAreaList()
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
        // The boxed shopId, id and scene are forwarded as given, and no defaults are filled
        // in here.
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
        // Only categoryId, subCategoryId and brandId of the request are sent. The request is read
        // eagerly, like pageProductRequest above, so it must not be null.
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
        // shopId is a primitive int, so a value must always be given, unlike the boxed and
        // possibly null ids that getQidianInfo forwards.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).listShopProductCategory(shopId)
                .map(response -> {
                    if (response == null || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                }).subscribeOn(Schedulers.io());
    }
}

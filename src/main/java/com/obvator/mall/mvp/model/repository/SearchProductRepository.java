/*
 * Backs the product search and listing screens. It covers paged product and trial-product lists
 * and the filter option lists for brands, production areas, color categories, trial categories and
 * shop categories. It also handles coupon listing and claiming, price-drop notices, following and
 * unfollowing shops, the cart count, and customer-service info. Every method obtains AppApi from
 * the inherited RepositoryManager, forwards its arguments, unwraps the reply envelope in map, and
 * subscribes on the io scheduler, so each call is independent and shares no state.
 * getPageALLProduct and getProductBrandList read the same PageProductRequest fields, so one filter
 * object drives both the product page and its brand options.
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
import com.obvator.mall.mvp.model.entity.shop.CouponDownNoticeRequest;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds no fields of its own. Each call builds a new Observable chain from the service returned by
 * obtainRetrofitService.
 */
public class SearchProductRepository extends BaseModel {

    public SearchProductRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 添加降价商品通知
     *
     * @param request 请求体
     */
    public Observable<Object> addCouponDownNotice(CouponDownNoticeRequest request) {
        // The notice request is forwarded unchanged, and the emitted value is the envelope data
        // typed as Object.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .addCouponDownNotice(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP关注店铺
     *
     * @param request 请求体
     */
    public Observable<Object> addShopCollect(IdRequest request) {
        // addShopCollect and cancelShopCollect send the same IdRequest type to opposite endpoints.
        // Nothing here tracks whether a shop is followed, so the caller chooses which method to
        // call.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .addShopCollect(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP取消关注店铺
     *
     * @param request 请求体
     */
    public Observable<Object> cancelShopCollect(IdRequest request) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .cancelShopCollect(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取颜色分类列表
     */
    public Observable<List<ColorCategoryModel>> getColorCategoryList() {
        // Takes no arguments. Nothing here caches the color list, so each call builds a new
        // request chain.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getColorCategoryList()
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取当前用户购物车数量
     */
    public Observable<CartNumResponse> getMyShoppingCartCount() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getMyShoppingCartCount()
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    // This throw runs inside map, so RxJava turns it into onError on the same
                    // stream instead of letting it escape on the io thread.
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取商品列表数据
     */
    public Observable<Page<PageProductResponse>> getPageALLProduct(int page, int limit, PageProductRequest request) {
        // Matches ResultRepository.getPageALLProduct. The request is read field by field while the
        // arguments are built, so a null request throws NullPointerException at call time, not
        // through onError. The thirteen filter fields follow page and limit by position and must
        // stay in the AppApi order.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getPageAllProduct(
                        page,
                        limit,
                        request.keyword,
                        request.mainCategoryId,
                        request.categoryId,
                        request.brandId,
                        request.shopId,
                        request.sortType,
                        request.onlyStock,
                        request.canTrial,
                        request.min,
                        request.max,
                        request.produceAreaId,
                        request.colorCategoryId,
                        request.isMarket
                )
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        // The emitted Page is whatever the envelope holds. No merging with earlier
                        // pages happens here, so the caller accumulates pages itself.
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取品牌
     */
    public Observable<List<BrandInfoResponse>> getProductBrandList(PageProductRequest request) {
        // Sends the same thirteen filter fields as getPageALLProduct, in the same order, but
        // without page and limit, so both calls see one filter. brandId is itself among the fields
        // sent. A null request throws NullPointerException at call time.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getProductBrandList(
                        request.keyword,
                        request.mainCategoryId,
                        request.categoryId,
                        request.brandId,
                        request.shopId,
                        request.sortType,
                        request.onlyStock,
                        request.canTrial,
                        request.min,
                        request.max,
                        request.produceAreaId,
                        request.colorCategoryId,
                        request.isMarket
                )
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        // The whole list is emitted as one item, not element by element.
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取产地
     */
    public Observable<List<ComboDataModel>> getProductProduceAreaList() {
        // Production areas reuse ComboDataModel, the same item type the bank lists use.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getProductProduceAreaList()
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取企点信息
     * @param shopId
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        // Declares (shopId, id, scene) and forwards them in that order.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id, scene)
                .map(response -> {
                    // Uses the same endpoint and unwrap as SearchOrderRepository.getQidianInfo.
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取一级试样目录
     */
    public Observable<List<AppTrailCategoryResponse>> getTrailCategoryList() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getTrailCategoryList()
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取试样商品列表数据
     */
    public Observable<Page<PageProductResponse>> getTrialPageALLProduct(int page, int limit, PageTrialProductRequest request) {
        // Trial products use a separate endpoint, getPageTrailProduct, with only three filter
        // fields after page and limit: categoryId, subCategoryId and brandId. A null request
        // throws NullPointerException at call time. The result type is the same
        // Page<PageProductResponse> as the regular list.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getPageTrailProduct(
                        page,
                        limit,
                        request.categoryId,
                        request.subCategoryId,
                        request.brandId
                )
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    // A failed trial-page reply errors the stream the same way as the regular
                    // list, so one error handler can serve both.
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * APP商品详情可用优惠券列表
     *
     * @param productId 商品id
     */
    public Observable<List<CouponResponse>> listProductCoupons(Integer productId) {
        // productId is unboxed with intValue() before the call, so a null productId throws
        // NullPointerException immediately, outside the Observable. The id is passed to
        // AppApi.getShopCoupons, whose name differs from this method's name.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getShopCoupons(productId.intValue())
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取店铺商品分类
     *
     * @param shopId 店铺id
     */
    public Observable<AppShopProductCategoryResponse> listShopProductCategory(int shopId) {
        // shopId is a primitive int here, so unlike the boxed ids elsewhere in this class it
        // cannot be null.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .listShopProductCategory(shopId)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 领取优惠券
     */
    public Observable<Object> receiveProductCouponById(IdRequest request) {
        // Claiming a coupon calls AppApi.drawCoupon with the IdRequest unchanged. A failed claim
        // surfaces only as a ServiceException through onError.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .drawCoupon(request)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

}

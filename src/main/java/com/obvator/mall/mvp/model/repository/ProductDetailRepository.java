/*
 * Gathers the calls behind a product detail view: loading the product, its cart count, spec price
 * and coupon list, toggling favourites, adding to the cart, claiming coupons, registering coupon
 * reminders and fetching shop customer-service info. Every method issues one AppApi call through
 * the inherited RepositoryManager, unwraps the reply's data, turns a null or failed reply into a
 * ServiceException and subscribes on the io scheduler. The class holds no state between calls, so
 * callers may run them in any order or side by side.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.ProductInfoListRequest;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.product.CartNumResponse;
import com.obvator.mall.mvp.model.entity.product.ProductDetailResponse;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.product.ShoppingCartAddRequest;
import com.obvator.mall.mvp.model.entity.shop.CouponDownNoticeRequest;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.entity.user.ProductInfoRequest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductDetailRepository extends BaseModel {
    public ProductDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取购物车数量
     */
    public Observable<CartNumResponse> getMyShoppingCartCount() {
        // Cart count is gated by successWithData(), and whatever that check rejects reaches the
        // subscriber as a ServiceException rather than as a count.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getMyShoppingCartCount()
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取商品详情
     */
    public Observable<ProductDetailResponse> getProductDetail(ProductInfoRequest productInfoRequest) {
        // The ProductInfoRequest is forwarded unchanged; the ProductDetailResponse payload is
        // emitted once, or the stream fails.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getProductDetail(productInfoRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 商品收藏（添加）
     */
    public Observable<Object> addProductCollect(ProductInfoListRequest productInfoRequest) {
        // This checks success() only. If data is null on success, a placeholder object is
        // emitted, because RxJava 2 rejects a null item.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .addProductCollect(productInfoRequest)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data != null ? response.data : new Object();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 商品收藏（删除）
     */
    public Observable<Object> delProductCollect(ProductInfoRequest productInfoRequest) {
        // Removing a favourite takes a ProductInfoRequest, while adding takes a
        // ProductInfoListRequest; both emit a placeholder Object when success() holds but data is
        // null.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .delProductCollect(productInfoRequest)
                .map(response -> {
                    if (response == null || !response.success()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data != null ? response.data : new Object();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 添加商品到购物车
     */

    public Observable<Object> addShoppingCart(ShoppingCartAddRequest shoppingCartAddRequest) {
        // Unlike the favourite calls, adding to the cart gates on successWithData() and has no
        // placeholder fallback for null data.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .addShoppingCart(shoppingCartAddRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }


    /*
     *店铺客服信息
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId, Integer id, Integer scene) {
        // shopId, id and scene are boxed Integers and are forwarded as given, so null values reach
        // the AppApi call.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id, scene)
                .map(response -> {
                    // The QidianInfoResponse payload is emitted only when the reply passes
                    // successWithData(); otherwise the subscriber gets a ServiceException.
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /*
     *商品优惠券列表
     */
    public Observable<List<CouponResponse>> listProductCoupons(Integer productId) {
        // productId is a boxed Integer forwarded as given, and the coupon List is emitted whole as
        // one item, not one coupon per onNext.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .listProductCoupons(productId)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /*
     *领取优惠券
     */
    public Observable<Object> receiveProductCouponById(IdRequest idRequest) {
        // Claiming a coupon uses successWithData(), a different check from the success() used for
        // favourites, and passes its data Object on without a placeholder.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .drawCoupon(idRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /*
     *商品规格价格
     */
    public Observable<ProductPriceResponse> getProductSpcPrice(Integer productSpecificationsId, Integer productId, Integer productCount) {
        // productSpecificationsId, productId and productCount are passed to getProductSpcPrice in
        // that order and are not checked for null.
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .getProductSpcPrice(productSpecificationsId,productId,productCount)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        // The price for the chosen spec and count comes back as a single
                        // ProductPriceResponse item.
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /*
     * 添加优惠券提醒
     */
    public Observable<Object> addCouponDownNotice(CouponDownNoticeRequest couponDownNoticeRequest) {
        // The reminder request is forwarded unchanged; like the coupon claim, it returns the data
        // Object directly under successWithData().
        return mRepositoryManager
                .obtainRetrofitService(AppApi.class)
                .addCouponDownNotice(couponDownNoticeRequest)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    } else {
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}

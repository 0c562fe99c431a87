/*
 * Wraps the shopping-cart calls of the AppApi Retrofit service as RxJava Observables. Each method
 * gets the service from the manager held by BaseModel, unwraps the Response envelope in a map
 * step, and subscribes on the IO scheduler, leaving the observing thread to the caller. A null or
 * failed envelope reaches subscribers as a ServiceException error, not as a value. The methods
 * differ in how much they need from a reply: some require data through successWithData(), while
 * others need only success() and then emit either a placeholder object or true. Apart from the
 * inherited manager there is no shared state, so the calls can run in any order.
 */
package com.obvator.mall.mvp.model.repository.index;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.ProductInfoListRequest;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.cart.CartResponse;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartCheckRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartDelRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartNumRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartShopRequest;
import com.obvator.mall.mvp.model.event.cart.ProductCartChangeEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能简述 购物车持久层
 * <p>
 * 功能详细描述 购物车持久层
 */
public class CartRepository extends BaseModel {

    /**
     * The manager is handed to BaseModel, and every method below reads it back as
     * mRepositoryManager to create the Retrofit service on each call.
     */
    public CartRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 添加购物车商品到收藏夹
     */
    public Observable<Object> addCartCollect(ProductInfoListRequest request) {
        // A null or unsuccessful response is raised as ServiceException. Only success() is
        // required, so a missing data field is returned as a placeholder object. The request
        // runs on the IO scheduler.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .addCartCollection(request)
                .map(response -> {
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 添加收藏商品到收藏夹
     */
    public Observable<Object> addProductCollect(ProductInfoListRequest request) {
        // Same contract as addCartCollect: a failure is raised as ServiceException, and missing
        // data is returned as a placeholder object.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .addProductCollect(request)
                .map(response -> {
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取我的购物车
     */
    public Observable<CartResponse> getCartResponse() {
        // This call requires data, so a success whose data is null fails with ServiceException.
        // This matters because RxJava 2 does not let map return null; here a null is never
        // emitted.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserShoppingCartList()
                .map(new Function<Response<CartResponse>, CartResponse>() {
                    @Override
                    public CartResponse apply(Response<CartResponse> response) throws Exception {
                        if (null == response || !response.successWithData())
                            throw new ServiceException(Response.getErrorMsg(response));
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取商品规格价格
     */
    public Observable<ProductPriceResponse> getProductSpcPrice(Integer productSpecificationsId, Integer productId,
                                                               Integer productCount) {
        // The three nullable ids are passed to the API unchanged, with no check here. As with
        // getCartResponse, a success without data fails with ServiceException rather than reaching
        // map as null.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getProductSpcPrice(productSpecificationsId, productId, productCount)
                .map(response -> {
                    if (null == response || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 是否跨店铺
     */
    public Observable<Object> isAcrossStore() {
        // The result type is Object, but unlike addCartCollect this call uses successWithData(). A
        // successful reply with no data therefore ends in ServiceException instead of producing a
        // placeholder.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .isAcrossStore()
                .map(response -> {
                    if (null == response || !response.successWithData())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 修改购物车商品选中状态
     */
    public Observable<Boolean> productChecked(ShoppingCartCheckRequest request) {
        // Subscribers get true when the server accepts the change. A rejected change arrives as an
        // onError, never as false.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updateCartCheck(request)
                .map(response -> {
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    // This line runs only after success() has passed the check above, so it always
                    // yields true.
                    return null != response && response.success();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 移除购物车商品
     */
    public Observable<Boolean> removeProduct(List<Integer> productIdList) {
        // The given id list is stored in the request object itself, not copied. A null or empty
        // list is sent as it is, because nothing is checked here.
        ShoppingCartDelRequest request = new ShoppingCartDelRequest();
        request.idList = productIdList;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .delShoppingCart(request)
                .map(response -> {
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    // As in productChecked, this line always yields true here, because failures
                    // have already been thrown.
                    return null != response && response.success();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 修改购物车店铺选中状态
     */
    public Observable<Boolean> shopChecked(ShoppingCartShopRequest request) {
        // The result follows the same rule as productChecked: true on success, and an error on
        // failure.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updateCartShop(request)
                .map(response -> {
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return null != response && response.success();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 更新购物车商品数量
     */
    public Observable<Boolean> updateProductCount(int id, int productCount) {
        // Both values go into a ShoppingCartNumRequest with no range check. A zero or negative
        // productCount reaches the server unchanged, and any limit is left to the server.
        ShoppingCartNumRequest request = new ShoppingCartNumRequest();
        request.id = id;
        request.productCount = productCount;
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updateShoppingCartNum(request)
                .map(response -> {
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return null != response && response.success();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 更新购物车商品
     */
    public Observable<Object> updateShoppingCart(ProductCartChangeEvent request) {
        // The change event object itself is passed to the API as the request. A success with no
        // data yields a plain Object, so subscribers should treat the value only as a completion
        // signal.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .updateShoppingCart(request)
                .map(response -> {
                    if (null == response || !response.success())
                        throw new ServiceException(Response.getErrorMsg(response));
                    return response.data != null ? response.data : new Object();
                })
                .subscribeOn(Schedulers.io());
    }
}

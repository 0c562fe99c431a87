/*
 * Loads and submits order-confirmation data over AppApi for cart checkout, single-product purchase
 * and trial orders. The read methods return a CartResponse built by the server, either from the
 * cart with the check flag set or from one product spec and quantity. Each of these has a variant
 * that also sends a coupon id. submitOrder and submitTrialOrder post the caller's request and
 * return a SubmitOrderResponse. Every reply is unwrapped the same way: a null reply or one failing
 * successWithData() is thrown as ServiceException, and otherwise its data is emitted on a
 * subscription made on Schedulers.io().
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.cart.CartResponse;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderRequest;
import com.obvator.mall.mvp.model.entity.order.SubmitTrialOrderRequest;
import com.obvator.mall.mvp.model.entity.product.SubmitOrderResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 普通订单和试用订单确认
 */
public class NormalOrderRepository extends BaseModel {

    public NormalOrderRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取默认的地址
     */
    public Observable<Page<AddressResponse>> getDefultUserAddress() {
        // The arguments 1, 1 are fixed here, and the whole Page is emitted rather than a single
        // address. Reading the address out of the Page, including when it holds none, is left to
        // the caller.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .pageUserAddress(1, 1)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取购物车订单数据
     */
    public Observable<CartResponse> getCartOrderResponse() {
        // The check argument is always the literal true. The coupon overload
        // getCartOrderResponse(Integer) sends the same true together with a coupon id.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserShoppingCartsByCheck(true)
                .map(new Function<Response<CartResponse>, CartResponse>() {

                    @Override
                    public CartResponse apply(Response<CartResponse> cartResponseResponse) throws Exception {
                        // Throwing inside map ends the stream. RxJava catches the ServiceException
                        // and emits it through onError instead of an item.
                        if (cartResponseResponse == null || !cartResponseResponse.successWithData()) {
                            throw new ServiceException(Response.getErrorMsg(cartResponseResponse));
                        }
                        return cartResponseResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * Fetches order data for a product id, a spec id and a quantity, with no coupon. The overload
     * taking userCouponId calls getNormalOrderWithCoupon instead.
     */
    public Observable<CartResponse> getNormalOrder(int productId, int productSpecificationsId, int quantity) {
        // productId, productSpecificationsId and quantity are sent unchanged. Nothing here checks
        // that quantity is positive or that the spec belongs to the product.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserShoppingCartsByProduct(productId, productSpecificationsId, quantity)
                .map(new Function<Response<CartResponse>, CartResponse>() {
                    @Override
                    public CartResponse apply(Response<CartResponse> cartResponseResponse) throws Exception {
                        if (cartResponseResponse == null || !cartResponseResponse.successWithData()) {
                            throw new ServiceException(Response.getErrorMsg(cartResponseResponse));
                        }
                        return cartResponseResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 提交订单
     */
    public Observable<SubmitOrderResponse> submitOrder(SubmitOrderRequest request) {
        // The caller's SubmitOrderRequest is sent as is. Because the Observable is cold, each
        // subscription posts the order again, so subscribe once per submission.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .submitOrder(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    //region 试用订单

    public Observable<SubmitOrderResponse> submitTrialOrder(SubmitTrialOrderRequest request) {
        // Unwraps the reply the same way as submitOrder, but through the trial-order endpoint.
        // Both emit SubmitOrderResponse, so callers can handle the two results alike.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .submitTrialOrder(request)
                .map(response -> {
                    if (response == null || !response.successWithData()) {
                        throw new ServiceException(Response.getErrorMsg(response));
                    }
                    return response.data;
                })
                .subscribeOn(Schedulers.io());
    }

    //endregion

//region 配置优惠券

    /**
     * 获取购物车订单数据
     */
    public Observable<CartResponse> getCartOrderResponse(Integer id) {
        // Coupon overload of getCartOrderResponse(). id is an Integer, so null can be passed, and
        // it reaches getUserShoppingCartsByCheckAndCoupon unchanged alongside the fixed true.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserShoppingCartsByCheckAndCoupon(true,id)
                .map(new Function<Response<CartResponse>, CartResponse>() {

                    @Override
                    public CartResponse apply(Response<CartResponse> cartResponseResponse) throws Exception {
                        if (cartResponseResponse == null || !cartResponseResponse.successWithData()) {
                            throw new ServiceException(Response.getErrorMsg(cartResponseResponse));
                        }
                        return cartResponseResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * Takes the same three ints as getNormalOrder plus userCouponId, a boxed Integer that may be
     * null. All four go to getUserShoppingCartsWithCoupon. Java picks this overload only when four
     * arguments are given.
     */
    public Observable<CartResponse> getNormalOrder(int productId, int productSpecificationsId, int quantity,Integer userCouponId) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getUserShoppingCartsWithCoupon(productId, productSpecificationsId, quantity,userCouponId)
                .map(new Function<Response<CartResponse>, CartResponse>() {
                    @Override
                    public CartResponse apply(Response<CartResponse> cartResponseResponse) throws Exception {
                        if (cartResponseResponse == null || !cartResponseResponse.successWithData()) {
                            throw new ServiceException(Response.getErrorMsg(cartResponseResponse));
                        }
                        return cartResponseResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    //endregion

}

/*
 * Drives the product detail screen. Each public method builds a request or passes ids to
 * ProductDetailRepository, moves the reply onto the Android main thread, and hands the result to
 * one view callback. Every call registers its disposable with the base presenter when it
 * subscribes. All methods except loadCartCount and loadCouponsForDisplay show a blocking loading
 * dialog, which doFinally dismisses after success, error or disposal. Failures go to the shared
 * RxErrorHandler through ErrorHandleSubscriber, so onNext and its view update are skipped. The
 * only call between methods is that a successful addToCart calls loadCartCount to reload the cart
 * count.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.ProductInfoListRequest;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.product.CartNumResponse;
import com.obvator.mall.mvp.model.entity.product.ProductDetailResponse;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.product.ShoppingCartAddRequest;
import com.obvator.mall.mvp.model.entity.shop.CouponDownNoticeRequest;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.entity.user.ProductInfoRequest;
import com.obvator.mall.mvp.model.repository.ProductDetailRepository;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品详情 Presenter
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailActivity, ProductDetailRepository> {

    /**
     * Obtained from the app component in the constructor. Every ErrorHandleSubscriber in this
     * class reports its failures to it.
     */
    private RxErrorHandler errorHandler;

    /**
     * Resolves the repository by class from the app-wide repository manager and hands it, together
     * with the activity, to BasePresenter.
     */
    public ProductDetailPresenter(ProductDetailActivity activity) {
        super(activity,
                AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                        .obtainRepository(ProductDetailRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * 获取商品基础详情
     */
    public void loadProductDetail(int id) {
        // Only id is set; the other fields of the request keep their defaults.
        ProductInfoRequest request = new ProductInfoRequest();
        request.id = id;

        // observeOn moves onNext and the finally action onto the main thread. doOnSubscribe sits
        // below observeOn, so it runs on the calling thread as soon as subscribe is called.
        repository.getProductDetail(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter cancel the request. If it is
                    // disposed, doFinally still runs and closes the dialog.
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<ProductDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(ProductDetailResponse data) {
                        // Not reached on error; in that case the error handler reports the failure
                        // and the dialog is only dismissed.
                        view.showProduct(data);
                    }
                });
    }

    /**
     * 获取企点信息
     */
    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        // The three ids are passed straight through, nulls included; no request object is built
        // here.
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse response) {
                        // The customer-service view opens only once a reply arrives, so nothing
                        // opens on failure.
                        view.openCustomerService(response);
                    }
                });
    }

    /**
     * 获取购物车数量
     */
    public void loadCartCount() {
        // Runs quietly, with no loading dialog and no finally step, which fits its use from the
        // success path of addToCart.
        repository.getMyShoppingCartCount()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<CartNumResponse>(errorHandler) {
                    @Override
                    public void onNext(CartNumResponse response) {
                        // The cart count from the reply is the value the view receives through
                        // setLoadingProgress.
                        view.setLoadingProgress(response.count);
                    }
                });
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(Integer couponId) {
        // The coupon id goes into the request body. The success callback reuses the same couponId
        // argument, not anything from the reply.
        IdRequest request = new IdRequest();
        request.id = couponId;
        repository.receiveProductCouponById(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The reply body is ignored; any onNext counts as a successful claim.
                        view.onCouponClaimed(couponId);
                    }
                });
    }

    /**
     * 获取商品优惠券列表
     */
    public void loadProductCoupons(Integer productId) {
        // Same repository call as loadCouponsForDisplay, but with the dialog, and it opens a popup
        // instead of refreshing one.
        repository.listProductCoupons(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<List<CouponResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<CouponResponse> list) {
                        view.showCouponPopup(list);
                    }
                });
    }

    /**
     * 收藏商品
     */
    public void addCollect(ProductInfoListRequest request, boolean isCollected) {
        repository.addProductCollect(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("收藏成功");
                        // isCollected is forwarded unchanged, so the caller decides which
                        // collection state the view shows after success.
                        view.updateCollectionState(isCollected);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(ProductInfoRequest request, boolean isCollected) {
        // Takes a ProductInfoRequest rather than the ProductInfoListRequest used by addCollect,
        // and sends it as given.
        repository.delProductCollect(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("取消收藏成功");
                        // As in addCollect, the caller's flag is passed through unchanged.
                        view.updateCollectionState(isCollected);
                    }
                });
    }

    /**
     * 存入购物车
     */
    public void addToCart(int productId, int specId, int count) {
        // Builds the cart request from the three arguments; count is sent as is, with no range
        // check here.
        ShoppingCartAddRequest request = new ShoppingCartAddRequest();
        request.productId = productId;
        request.productSpecificationsId = specId;
        request.productCount = count;

        repository.addShoppingCart(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Reloads the cart count before the toast. This starts a second request
                        // that has no dialog of its own.
                        loadCartCount();
                        view.showToast("添加成功");
                    }
                });
    }

    /**
     * 获取商品规格价格
     */
    public void loadSpecPrice(Integer productSpecificationsId, Integer productId, Integer productCount) {
        // Arguments go to the repository in the order received: spec id, product id, count.
        repository.getProductSpcPrice(productSpecificationsId, productId, productCount)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<ProductPriceResponse>(errorHandler) {
                    @Override
                    public void onNext(ProductPriceResponse priceInfo) {
                        view.updateSpecPrice(priceInfo);
                    }
                });
    }

    /**
     * 订阅优惠券通知
     */
    public void subscribeCouponNotice(Integer couponId, String phone) {
        // Pairs the coupon id with the given phone number; neither value is checked here.
        CouponDownNoticeRequest request = new CouponDownNoticeRequest();
        request.id = couponId;
        request.phone = phone;

        repository.addCouponDownNotice(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The view is told only the couponId, so it must find the matching coupon
                        // itself.
                        view.onCouponStateChanged(couponId);
                    }
                });
    }

    /**
     * 获取优惠券列表（不显示加载框）
     */
    public void loadCouponsForDisplay(Integer productId) {
        // No dialog and no finally step, so the popup refreshes without blocking the user. Errors
        // still go to errorHandler.
        repository.listProductCoupons(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<List<CouponResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<CouponResponse> list) {
                        // Refreshes an open popup instead of opening a new one as
                        // loadProductCoupons does.
                        view.refreshCouponPopup(list);
                    }
                });
    }
}

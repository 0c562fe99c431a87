/*
 * Loads priced order data, either for a single product (optionally with a coupon) or for the cart,
 * loads the default address, and submits the finished order. Each chain delivers on the main
 * thread and registers its subscription with the base presenter. Every chain except the address
 * load shows a loading dialog around its request. One exact server message about insufficient
 * stock is shown as a toast instead of going to the shared error handler, and that case always
 * closes the screen. The single-product loads close the screen on any error; the cart loads and
 * the submit close it only on that message.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.index.cart.CartResponse;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderRequest;
import com.obvator.mall.mvp.model.entity.product.SubmitOrderResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.repository.NormalOrderRepository;
import com.obvator.mall.mvp.ui.activity.NormalOrderActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NormalOrderPresenter extends BasePresenter<NormalOrderActivity, NormalOrderRepository> {

    /**
     * This handler is passed to every subscriber. The onError overrides call it through
     * super.onError for every message except the stock one.
     */
    private RxErrorHandler errorHandler;

    public NormalOrderPresenter(NormalOrderActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(NormalOrderRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }


    /**
     * The product id, specification id and count are forwarded as they are, and the response fills
     * the order view.
     */
    public void loadNormalOrder(int productId, int productSpecificationsId, int productCount) {
        repository.getNormalOrder(productId, productSpecificationsId, productCount)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CartResponse>(errorHandler) {
                    @Override
                    public void onNext(CartResponse response) {
                        view.showCartData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This is an exact string comparison, so any other message text, including
                        // a reworded stock message, goes to the generic handler.
                        if (!"商品库存不足，请重新下单".equals(t.getMessage())) {
                            super.onError(t);
                        } else {
                            view.showToast(t.getMessage());
                        }
                        // finish sits outside the if, so any error closes the screen here, after
                        // either branch.
                        view.finish();
                    }
                });
    }


    /**
     * The cart order takes no arguments here; the repository call alone decides which items it
     * covers.
     */
    public void loadCartOrder() {

        repository.getCartOrderResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CartResponse>(errorHandler) {
                    @Override
                    public void onNext(CartResponse response) {
                        view.showCartData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!"商品库存不足，请重新下单".equals(t.getMessage())) {
                            super.onError(t);
                        } else {
                            view.showToast(t.getMessage());
                            // finish is inside the stock branch, so other errors leave the screen
                            // open.
                            view.finish();
                        }
                    }
                });
    }


    public void loadDefaultAddress() {

        // No loading dialog or doFinally is used, so this load runs without visible progress. Only
        // the page's rows reach the view.
        repository.getDefultUserAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);

                })
                .subscribe(new ErrorHandleSubscriber<Page<AddressResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<AddressResponse> response) {
                        view.showAddressList(response.rows);
                    }
                });

    }

    /**
     * Same flow as loadNormalOrder, but couponId is also sent to the repository and passed back to
     * the view together with the recalculated data.
     */
    public void loadNormalOrderWithCoupon(int productId, int productSpecificationsId, int productCount, Integer couponId) {
        repository.getNormalOrder(productId, productSpecificationsId, productCount, couponId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CartResponse>(errorHandler) {
                    @Override
                    public void onNext(CartResponse response) {
                        view.refreshCartData(couponId, response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!"商品库存不足，请重新下单".equals(t.getMessage())) {
                            super.onError(t);
                        } else {
                            view.showToast(t.getMessage());
                        }
                        // As in loadNormalOrder, the screen closes on any error, not only on the
                        // stock message.
                        view.finish();
                    }
                });

    }


    /**
     * The request object is sent as built by the caller. On success the response goes to the
     * view's onSubmitSuccess.
     */
    public void submitOrder(SubmitOrderRequest request) {

        repository.submitOrder(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<SubmitOrderResponse>(errorHandler) {
                    @Override
                    public void onNext(SubmitOrderResponse response) {
                        view.onSubmitSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!"商品库存不足，请重新下单".equals(t.getMessage())) {
                            super.onError(t);
                        } else {
                            view.showToast(t.getMessage());
                            // Only the stock message closes the screen. Any other submit error
                            // keeps the order page open so it can be retried.
                            view.finish();
                        }
                    }
                });
    }

    /**
     * The cart item id is forwarded to the repository and handed to refreshCartData together with
     * the response.
     */
    public void loadCartOrderById(Integer cartItemId) {

        repository.getCartOrderResponse(cartItemId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CartResponse>(errorHandler) {
                    @Override
                    public void onNext(CartResponse response) {
                        // The first argument here is a cart item id, whereas
                        // loadNormalOrderWithCoupon passes a coupon id to the same view method.
                        view.refreshCartData(cartItemId, response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!"商品库存不足，请重新下单".equals(t.getMessage())) {
                            super.onError(t);
                        } else {
                            view.showToast(t.getMessage());
                            view.finish();
                        }
                    }
                });
    }
}

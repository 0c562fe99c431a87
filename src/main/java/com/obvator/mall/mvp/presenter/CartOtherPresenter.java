/*
 * Drives the cart screen. Each public method runs one CartRepository request, delivers results on
 * the main thread, registers the subscription through addDisposable and shows a loading indicator
 * while it runs. The calls that change the cart (remove, count, check, collect, update) are
 * concatenated with getCartResponse. The cart is fetched again only after the change completes,
 * and renderCart redraws the summary and shop list from that fresh copy. If the change fails,
 * concat never reaches the fetch and the error goes to errorHandler. checkAcrossStore and
 * loadProductPrice hand their results straight to the view instead.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.ProductInfoListRequest;
import com.obvator.mall.mvp.model.entity.index.cart.CartResponse;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartCheckRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartShopRequest;
import com.obvator.mall.mvp.model.event.cart.ProductCartChangeEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCheckedEvent;
import com.obvator.mall.mvp.model.repository.index.CartRepository;
import com.obvator.mall.mvp.ui.activity.CartOtherActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CartOtherPresenter extends AbstractPresenter<CartOtherActivity, CartRepository> {


    public CartOtherPresenter(CartOtherActivity view) {
        super(view);
    }

    /**
     * Deletes the products with the given ids, then reloads the cart. The concatenated stream
     * emits the removal result first and the CartResponse second, so onNext filters by type and
     * renders only the cart.
     */
    public void removeProducts(List<Integer> idList) {
        Observable.concat(repository.removeProduct(idList),
                repository.getCartResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog(true);
                }).doFinally(() -> view.showLoadingDialog(false))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            renderCart((CartResponse) o);
                        }
                    }
                });

    }

    @Override
    protected Class<CartRepository> getRepositoryClass() {
        return CartRepository.class;
    }

    /**
     * Fetches and renders the cart without changing it. With showLoading true, a blocking dialog
     * is shown and then hidden in doFinally. With false, showLoadingView is shown instead and
     * doFinally does not undo it, so renderCart or the error branch updates the view next.
     */
    public void refreshCart(boolean showLoading) {
        repository.getCartResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (showLoading) {
                        view.showLoadingDialog(true);
                    } else {
                        view.showLoadingView();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (showLoading) {
                    view.showLoadingDialog(false);
                }
            }
        }).subscribe(new ErrorHandleSubscriber<CartResponse>(errorHandler) {
            @Override
            public void onNext(CartResponse cartResponse) {
                renderCart(cartResponse);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError still routes the failure to errorHandler. setRefreshing(false) is
                // called only on this failure path, not after a successful render.
                super.onError(t);
                view.showLoadError(t.getMessage());
                view.setRefreshing(false);
            }
        });
    }

    /**
     * Runs the isAcrossStore check before checkout and passes any emitted value unchanged to
     * toSubmitOrder.
     */
    public void checkAcrossStore() {
        repository.isAcrossStore()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog(true);
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.showLoadingDialog(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // onError is overridden without calling super, so errorHandler never sees
                        // this failure and the message is shown as a toast instead.
                        view.showToast(t.getMessage());
                        // A message containing the insufficient-stock text triggers a
                        // dialog-backed cart reload. The null check keeps contains from throwing
                        // when the error carries no message.
                        if (t.getMessage() != null && t.getMessage().contains("库存不足")) {
                            refreshCart(true);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        view.toSubmitOrder(o);
                    }
                });
    }

    /**
     * The summary is updated before the list check, so totals and the check-all and invalid-all
     * flags refresh even for an empty cart. A null or empty shop list selects the empty view;
     * otherwise that same list goes to showCartList.
     */
    private void renderCart(CartResponse cartResponse) {
        view.updateSummary(cartResponse.totalPrice, cartResponse.totalCheck, cartResponse.checkAll(), cartResponse.unVaildAll());

        List<CartShop> cartResponseList = cartResponse.cartResponse;

        if (cartResponseList == null || cartResponseList.isEmpty()){
            view.showEmptyView();
        } else {
            view.showCartList(cartResponse.cartResponse);
        }
    }

    /**
     * Sets product id to quantity, then reloads and renders the cart.
     */
    public void updateProductCount(int id, int quantity) {
        Observable.concat(repository
                .updateProductCount(id, quantity),
                repository.getCartResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog(true);
                }).doFinally(() -> view.showLoadingDialog(false))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // After errorHandler reports the failure, the cart is reloaded separately,
                        // because a failed update stops concat before its getCartResponse ever
                        // runs.
                        super.onError(t);
                        refreshCart(true);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            renderCart((CartResponse) o);
                        }
                    }
                });
    }

    /**
     * Type 1 builds a shop-level request from shopIds and ignores productId. Any other type builds
     * a product-level request from productId and ignores shopIds. For example, setChecked(1,
     * [3,5], 0, true) sends idList [3,5] with ischeck true, then reloads the cart.
     */
    public void setChecked(@ProductCheckedEvent.CheckType int type, List<Integer> shopIds, int productId, boolean check) {
        Observable<?> updateCheckStatus;
        if (type == 1) {
            ShoppingCartShopRequest request = new ShoppingCartShopRequest();
            request.idList = shopIds;
            request.ischeck = check;
            updateCheckStatus = repository.shopChecked(request);
        } else {
            ShoppingCartCheckRequest request = new ShoppingCartCheckRequest();
            request.id = productId;
            request.isCheck = check;
            updateCheckStatus = repository.productChecked(request);
        }
        Observable.concat(updateCheckStatus, repository.getCartResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog(true);
                }).doFinally(() -> view.showLoadingDialog(false))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            renderCart((CartResponse) o);
                        }
                    }
                });

    }

    /**
     * Sends the ids to addCartCollect wrapped in a ProductInfoListRequest, then reloads and
     * renders the cart.
     */
    public void addToCollect(List<Integer> ids) {
        ProductInfoListRequest request = new ProductInfoListRequest(ids);
        Observable.concat(repository.addCartCollect(request),
                repository.getCartResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog(true);
                }).doFinally(() -> {
                    view.showLoadingDialog(false);
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            renderCart((CartResponse) o);
                        }
                    }

                    // onComplete fires only after both concatenated requests finish, so the
                    // success toast appears after the cart has been re-rendered. On error it is
                    // skipped.
                    @Override
                    public void onComplete() {
                        view.showToast("已收藏");
                    }
                });
    }

    /**
     * Applies the change event through updateShoppingCart, then reloads and renders the cart like
     * the other changing calls.
     */
    public void updateCart(ProductCartChangeEvent event) {
        Observable.concat(repository.updateShoppingCart(event),
                repository.getCartResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog(true);
                }).doFinally(() -> view.showLoadingDialog(false))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            renderCart((CartResponse) o);
                        }
                    }
                });
    }

    /**
     * Looks up the price for one specification, product and count and passes the response to
     * showPriceResponse. It uses the showLoading/hideLoading indicator rather than the cart's
     * loading dialog and leaves the cart untouched.
     */
    public void loadProductPrice(Integer productSpecificationsId, Integer productId, Integer productCount) {
        repository.getProductSpcPrice(productSpecificationsId, productId, productCount)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ProductPriceResponse>(errorHandler) {
                    @Override
                    public void onNext(ProductPriceResponse response) {
                        view.showPriceResponse(response);
                    }
                });
    }

}

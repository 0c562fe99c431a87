/*
 * Drives the cart screen by turning user actions into repository calls and rendering the results
 * on the main thread, with each subscription registered through addDisposable. Actions that change
 * the cart (remove, collect, change count, change spec, toggle checks) are concatenated with a
 * fresh cart fetch. The server change therefore finishes before the cart is reloaded, and only the
 * reloaded CartResponse is drawn through updateCartView. refreshCart and refreshOnLogin only
 * fetch. checkAcrossStore and showProductPrice hand their results straight to the fragment.
 * Failures go to the shared errorHandler unless a subscriber overrides onError.
 */
package com.obvator.mall.mvp.presenter.index;

import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.ProductInfoListRequest;
import com.obvator.mall.mvp.model.entity.index.cart.CartResponse;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartCheckRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartShopRequest;
import com.obvator.mall.mvp.model.event.cart.CartChangedEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCartChangeEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCheckedEvent;
import com.obvator.mall.mvp.model.repository.index.CartRepository;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.mvp.ui.fragment.CartFragment;
import com.obvator.mall.user.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class CartPresenter extends AbstractPresenter<CartFragment, CartRepository> {

    public CartPresenter(CartFragment view) {
        super(view);
    }

    @Override
    protected Class<CartRepository> getRepositoryClass() {
        return CartRepository.class;
    }

    /**
     * 用户已登录时刷新购物车
     */
    public void refreshOnLogin() {
        UserManager.getInstance().getLoginUser(view.getActivity())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<LoginUserInfo>(errorHandler) {
                    @Override
                    public void onNext(LoginUserInfo loginUserInfo) {
                        // The cart is fetched only when a user is returned with a non-zero userId,
                        // so a null user or userId 0 leaves the screen as it is.
                        // refreshCart(false) shows the loading view rather than the refresh
                        // spinner.
                        if (null != loginUserInfo && loginUserInfo.userId != 0) {
                            refreshCart(false);
                        }
                    }
                });
    }

    /**
     * 删除商品
     */
    public void removeProducts(List<Integer> idList) {
        // concat subscribes to the cart fetch only after removeProduct completes, so the reloaded
        // cart already reflects the deletion. If the removal fails, the fetch never runs and the
        // error goes to errorHandler.
        Observable.concat(
                repository.removeProduct(idList),
                repository.getCartResponse()
        ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.setRefreshing(true);
                })
                .doFinally(() -> view.setRefreshing(false))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Items emitted by the removal call are ignored; only the CartResponse
                        // from the second source reaches updateCartView.
                        if (o instanceof CartResponse) {
                            updateCartView((CartResponse) o);
                        }
                    }
                });
    }

    public void refreshCart(boolean showActivity) {
        repository.getCartResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // showActivity picks the indicator. When it is true, the refresh spinner is
                    // used and cleared in doFinally. When it is false, showLoading is called and
                    // doFinally does nothing.
                    if (showActivity) {
                        view.setRefreshing(true);
                    } else {
                        view.showLoading();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (showActivity) {
                    view.setRefreshing(false);
                }
            }
        })
                .subscribe(new ErrorHandleSubscriber<CartResponse>(errorHandler) {
                    @Override
                    public void onNext(CartResponse cartResponse) {
                        updateCartView(cartResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to errorHandler first; then its message is shown in the
                        // view and the refresh spinner is cleared, whichever indicator was used at
                        // the start.
                        super.onError(t);
                        view.showError(t.getMessage());
                        view.setRefreshing(false);
                    }
                });
    }

    /**
     * 确认跨店订单
     */
    public void checkAcrossStore() {
        // On success the emitted object is passed unchanged to goToOrder, and the spinner is
        // cleared in doFinally either way.
        repository.isAcrossStore().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.setRefreshing(true);
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.setRefreshing(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // This onError does not call super, so errorHandler never sees these
                        // failures and the message is toasted instead. When the message contains
                        // the insufficient-stock phrase, the cart is reloaded through
                        // refreshCart(true).
                        ToastUtils.show(t.getMessage());
                        String msg = t.getMessage();
                        if (msg != null && msg.contains("库存不足")) {
                            refreshCart(true);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        view.goToOrder(o);
                    }
                });
    }

    /**
     * 收藏商品
     */
    public void addToCollect(List<Integer> idList) {
        // The id list is wrapped in a request body for addCartCollect.
        ProductInfoListRequest productInfoListRequest = new ProductInfoListRequest(idList);
        // The collected toast in doOnComplete fires only when both the collect call and the cart
        // reload complete without error. A failure in either skips the toast but still clears the
        // spinner in doFinally.
        Observable.concat(
                repository.addCartCollect(productInfoListRequest),
                repository.getCartResponse()
        ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.setRefreshing(true);
                })
                .doOnComplete(() -> ToastUtils.show("已收藏"))
                .doFinally(() -> {
                    view.setRefreshing(false);
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            updateCartView((CartResponse) o);
                        }
                    }
                });
    }

    /**
     * 修改商品数量
     */
    public void updateProductCount(int productId, int count) {
        // The count change must complete before the cart is reloaded, so the rendered totals
        // already include the new quantity.
        Observable.concat(
                repository.updateProductCount(productId, count),
                repository.getCartResponse()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.setRefreshing(true);
                })
                .doFinally(() -> view.setRefreshing(false))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            updateCartView((CartResponse) o);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A CartChangedEvent is posted on the default EventBus before the usual
                        // error handling, so subscribers to that event are told even when the
                        // count change fails.
                        EventBus.getDefault().post(new CartChangedEvent());
                        super.onError(t);
                    }
                });
    }

    /**
     * 修改规格
     */
    public void updateShoppingCart(ProductCartChangeEvent productCartChangeEvent) {
        // The ProductCartChangeEvent is passed straight to the repository as the update payload,
        // and the cart is then reloaded as in the other changing methods.
        Observable.concat(repository.updateShoppingCart(productCartChangeEvent),
                repository.getCartResponse()
        ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.setRefreshing(true);
                })
                .doFinally(() -> view.setRefreshing(false))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            updateCartView((CartResponse) o);
                        }
                    }
                });
    }

    /**
     * 改变店铺或商品选中状态
     *
     * @param storeIdList 店铺id列表
     * @param productId   商品id
     */
    public void updateChecked(@ProductCheckedEvent.CheckType int checkType,
                              List<Integer> storeIdList,
                              int productId,
                              boolean isCheck) {
        // This is a wildcard type so that either branch's observable can go into the same concat.
        Observable<?> checkObs;

        // checkType 1 toggles the shops in storeIdList and ignores productId. Any other value
        // toggles the single productId and ignores storeIdList.
        if (checkType == 1) {
            ShoppingCartShopRequest shoppingCartShopRequest = new ShoppingCartShopRequest();
            shoppingCartShopRequest.idList = storeIdList;
            shoppingCartShopRequest.ischeck = isCheck;
            checkObs = repository.shopChecked(shoppingCartShopRequest);
        } else {
            ShoppingCartCheckRequest shoppingCartCheckRequest = new ShoppingCartCheckRequest();
            shoppingCartCheckRequest.id = productId;
            shoppingCartCheckRequest.isCheck = isCheck;
            checkObs = repository.productChecked(shoppingCartCheckRequest);
        }

        // Whichever branch ran, its own response is discarded by the instanceof check and only the
        // reloaded cart is rendered.
        Observable.concat(checkObs, repository.getCartResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.setRefreshing(true);
                })
                .doFinally(() -> view.setRefreshing(false))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof CartResponse) {
                            updateCartView((CartResponse) o);
                        }
                    }
                });
    }

    /**
     * Every CartResponse from this presenter passes through here. The bottom bar is refreshed from
     * the totals and the checkAll and unVaildAll results on each call, even when there are no
     * shops.
     */
    private void updateCartView(CartResponse cartResponse) {
        view.updateBottomBar(
                cartResponse.totalPrice,
                cartResponse.totalCheck,
                cartResponse.checkAll(),
                cartResponse.unVaildAll()
        );

        List<CartShop> cartShops = cartResponse.cartResponse;
        // A null or empty shop list shows the empty state instead of the list. For example, a
        // response with zero shops still updates the bottom bar above and then calls
        // showEmptyState.
        if (cartShops != null && !cartShops.isEmpty()) {
            view.showCartData(cartResponse.cartResponse);
        } else {
            view.showEmptyState();
        }
    }

    /**
     * Fetches the price for one specification and quantity and passes it to updateSpecPrice.
     * Unlike the cart-changing methods, it does not reload the cart afterwards.
     */
    public void showProductPrice(Integer productSpecificationsId, Integer productId, Integer productCount) {
        repository.getProductSpcPrice(productSpecificationsId, productId, productCount)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.setRefreshing(true);
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.setRefreshing(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ProductPriceResponse>(errorHandler) {
                    @Override
                    public void onNext(ProductPriceResponse priceResponse) {
                        view.updateSpecPrice(priceResponse);
                    }
                });
    }
}

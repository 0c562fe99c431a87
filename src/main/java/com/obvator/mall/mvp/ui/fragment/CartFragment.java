/*
 * Shows the shopping cart as a pull-to-refresh list of shops and their products, with a bottom bar
 * that switches between a buy mode and an edit mode for deleting, collecting and cleaning out
 * invalid items. User taps and EventBus events from list rows are forwarded to CartPresenter,
 * which calls back into showCartData, showEmptyState, showError, updateBottomBar and
 * updateSpecPrice to redraw the screen. Each onResume reloads the cart when the user is logged in,
 * or shows a login prompt otherwise. Bulk actions gather product ids from the list's current data,
 * confirm through XPopup dialogs, and the dialog callbacks hand the ids back to the presenter for
 * removal.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.adapter.CartShopAdapter;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.event.CartProductPriceRequestEvent;
import com.obvator.mall.mvp.model.event.cart.CartChangedEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCartChangeEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCheckedEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCollectEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCountChangedEvent;
import com.obvator.mall.mvp.model.event.cart.ProductRemoveEvent;
import com.obvator.mall.mvp.model.event.cart.ProductSpcChangedEvent;
import com.obvator.mall.mvp.popupwindo.CartAllDeletePopup;
import com.obvator.mall.mvp.popupwindo.CartCleanPopup;
import com.obvator.mall.mvp.popupwindo.CartDeletePopup;
import com.obvator.mall.mvp.popupwindo.CartGuiGePopup;
import com.obvator.mall.mvp.presenter.index.CartPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CartFragment extends BasePresenterFragment<CartPresenter> implements ListView<CartShop>,
        CartCleanPopup.OnCleanListener, CartAllDeletePopup.OnDeleteAllListener, CartDeletePopup.OnDeleteListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.cart_recycler_view)
    RefreshRecyclerView<CartShop> cartRecyclerView;
    @BindView(R.id.cart_operate_layout)
    View cartOperateLayout;

    @BindView(R.id.buy_text_view)
    AppCompatTextView buyTextView;

    @BindView(R.id.actual_price)
    AppCompatTextView actualPrice;

    @BindView(R.id.actual_fen_text_view)
    AppCompatTextView actualFenTextView;

    @BindView(R.id.actual_price_text_view)
    AppCompatTextView actualPriceTextView;

    @BindView(R.id.check_all_text_view)
    AppCompatTextView checkAllTextView;

    @BindView(R.id.tv_total_del)
    AppCompatTextView tv_total_del;

    @BindView(R.id.tv_add_collection)
    AppCompatTextView tv_add_collection;

    @BindView(R.id.tv_clean)
    AppCompatTextView tv_clean;

    @BindView(R.id.layout_edit)
    LinearLayout layout_edit;
    @BindView(R.id.layout_buy)
    LinearLayout layout_buy;

    /**
     * True only between onResume and onPause; onProductSpcChanged ignores events while it is
     * false, so a fragment that is not in front never opens the spec popup.
     */
    private boolean resumed = false;
    /**
     * Most recently opened spec popup, kept so that updateSpecPrice can push a price response into
     * it; it stays null until the first ProductSpcChangedEvent arrives while the fragment is
     * resumed.
     */
    private CartGuiGePopup specPopup;

    /**
     * 更新购物车状态
     */
    private void updateCartState() {
        // This path reloads with false, while pull-to-refresh and CartChangedEvent pass true; a
        // logged-out user gets the login prompt instead of a request.
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.refreshCart(false);
        } else {
            showLoginRequired();
        }
    }

    /**
     * Hides the edit toggle and the bottom bar so that no bulk action is reachable without an
     * account; the state layout's button calls refreshOnLogin.
     */
    private void showLoginRequired() {
        tv_toolbar_right.setVisibility(View.GONE);
        cartOperateLayout.setVisibility(View.GONE);
        cartRecyclerView.showStateButtonLayout(false, R.mipmap.icon_no_data,
                null,
                null,
                "请先登录",
                view -> presenter.refreshOnLogin());

    }


    /**
     * The bottom bar is hidden while the list's state layout shows the loading text.
     */
    public void showLoading() {
        cartOperateLayout.setVisibility(View.GONE);
        cartRecyclerView.showStateLayout(true, 0, "正在加载", null, null, null);
    }

    @Subscriber
    public void onCartChangedEvent(CartChangedEvent cartChangedEvent) {
        // Any CartChangedEvent reloads the whole cart instead of patching the shown list.
        presenter.refreshCart(true);
    }

    @Subscriber
    public void onCartSpcChanged(ProductCartChangeEvent cartSpcEvent) {
        presenter.updateShoppingCart(cartSpcEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // If the fragment is left in edit mode (buy bar hidden), it is reset to buy mode and
        // opening product details from the cart is allowed again, so the next visit starts in buy
        // mode.
        if (layout_buy.getVisibility() == View.GONE) {
            layout_buy.setVisibility(View.VISIBLE);
            layout_edit.setVisibility(View.GONE);
            tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_bianji, 0, 0, 0);
            tv_toolbar_right.setText("");
            UserManager.getInstance().setCanCartToDetail(true);
        }
    }

    @Subscriber
    public void onProductChecked(ProductCheckedEvent productCheckedEvent) {
        // Passes the check type, shop ids, product id and target state unchanged; onClickCheckAll
        // posts type 1 with every shop id and no product id.
        presenter.updateChecked(productCheckedEvent.getCheckType(), productCheckedEvent.shopIds, productCheckedEvent.productId, productCheckedEvent.checked);
    }

    @Subscriber
    public void onProductCollect(ProductCollectEvent productCollectEvent) {
        presenter.addToCollect(productCollectEvent.productIds);
    }

    @Subscriber
    public void onProductCountChanged(ProductCountChangedEvent productCountChangedEvent) {
        presenter.updateProductCount(productCountChangedEvent.id, productCountChangedEvent.productCount);
    }

    @Subscriber
    public void onProductPriceRequestEvent(CartProductPriceRequestEvent event) {
        // Forwards the spec id, product id and count to the presenter; the price reaches the open
        // spec popup through updateSpecPrice.
        presenter.showProductPrice(event.productSpecificationsId, event.productId, event.productCount);
    }

    @Subscriber
    public void onProductRemoved(ProductRemoveEvent productRemoveEvent) {
        // Nothing is removed here; the ids reach presenter.removeProducts only when the user
        // confirms and the popup calls onDelete.
        CartDeletePopup cartDeletePopup = new CartDeletePopup(getContext(), productRemoveEvent.productIds);
        cartDeletePopup.setCartDelete(this::onDelete);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        builder.isRequestFocus(true);
        builder.asCustom(cartDeletePopup);
        cartDeletePopup.show();
    }

    @Subscriber
    public void onProductSpcChanged(ProductSpcChangedEvent productSpcEvent) {
        // Events that arrive while paused are dropped rather than queued.
        if (!resumed) return;
        if (specPopup != null) {
            specPopup = null;
        }
        // A new popup is built for every event, replacing the stored reference so that
        // updateSpecPrice always targets the latest one.
        specPopup = new CartGuiGePopup(getContext(), productSpcEvent.product);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        builder.autoFocusEditText(false);
        builder.hasStatusBarShadow(true);
        builder.asCustom(specPopup);
        specPopup.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateCartState();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The edit toggle stays hidden until showCartData makes it visible.
        img_toolbar_left.setVisibility(View.GONE);
        tv_toolbar_title.setText("购物车");
        tv_toolbar_right.setVisibility(View.GONE);
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_bianji, 0, 0, 0);
        img_toolbar_left.setImageResource(R.mipmap.ic_xiaoxi);
        buyTextView.setOnClickListener(this::onClickBuy);
        img_toolbar_left.setOnClickListener(this::onClickMsg);
        checkAllTextView.setOnClickListener(this::onClickCheckAll);

        // When logged out there is nothing to load, so the spinner is stopped at once instead of
        // waiting for a presenter callback.
        cartRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (UserManager.getInstance().isLoggedIn()) {
                    presenter.refreshCart(true);
                } else {
                    cartRecyclerView.setRefreshing(false);
                }
            }
        });
        // Starts with an empty list; showCartData later clears and refills this same adapter's
        // data list in place.
        cartRecyclerView.setAdapter(new CartShopAdapter(new ArrayList<CartShop>()));

        // Toggles between buy and edit mode; while editing, setCanCartToDetail(false) disables
        // opening product details from cart rows, and the else branch restores the buy state that
        // onPause also restores.
        tv_toolbar_right.setOnClickListener(v -> {
            if (layout_buy.getVisibility() == View.VISIBLE) {
                layout_buy.setVisibility(View.GONE);
                layout_edit.setVisibility(View.VISIBLE);
                tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_toolbar_right.setText("完成");
                tv_toolbar_right.setTextColor(Color.parseColor("#D2000F"));
                UserManager.getInstance().setCanCartToDetail(false);
            } else {
                layout_buy.setVisibility(View.VISIBLE);
                layout_edit.setVisibility(View.GONE);
                tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_bianji, 0, 0, 0);
                tv_toolbar_right.setText("");
                UserManager.getInstance().setCanCartToDetail(true);
            }


        });

        tv_clean.setOnClickListener(v -> {
            // Collects, across all shops, the ids of products whose isValue is false plus those
            // whose isSellOut is true; a product matching both filters is added twice.
            List<Integer> shortOfStockIds = new ArrayList<>();
            for (CartShop cartShop : cartRecyclerView.getPageData()) {
                List<Integer> invalidIds = cartShop.productList.stream()
                        .filter(product -> Objects.equals(product.isValue, false))
                        .map(Product::getId)
                        .collect(Collectors.toList());
                List<Integer> soldOutIds = cartShop.productList.stream()
                        .filter(product -> Objects.equals(product.isSellOut, true))
                        .map(Product::getId)
                        .collect(Collectors.toList());
                shortOfStockIds.addAll(invalidIds);
                shortOfStockIds.addAll(soldOutIds);
            }

            // With no invalid or sold-out products only a toast is shown and no popup opens.
            if (shortOfStockIds.isEmpty()) {
                ToastUtils.show("无失效商品");
                return;
            }

            CartCleanPopup cleanPopup = new CartCleanPopup(getContext(), shortOfStockIds);
            cleanPopup.setCartClean(this::onClean);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            builder.asCustom(cleanPopup);
            cleanPopup.show();
        });

        // Checked products are added to the collection directly, with no confirmation popup.
        tv_add_collection.setOnClickListener(v -> {
            List<Integer> productIds = new ArrayList<>();
            for (CartShop cartShop : cartRecyclerView.getPageData()) {
                List<Integer> checkedIds = cartShop.productList.stream()
                        .filter(product -> Objects.equals(product.isCheck, true))
                        .map(Product::getId)
                        .collect(Collectors.toList());
                productIds.addAll(checkedIds);
            }
            if (productIds.isEmpty()) {
                ToastUtils.show("请选择商品");
                return;
            }
            presenter.addToCollect(productIds);

        });

        // Unlike collecting, deleting the checked products goes through CartAllDeletePopup, whose
        // confirm callback is onDeleteAll.
        tv_total_del.setOnClickListener(v -> {
            List<Integer> productIds = new ArrayList<>();
            for (CartShop cartShop : cartRecyclerView.getPageData()) {
                List<Integer> checkedIds = cartShop.productList.stream()
                        .filter(product -> Objects.equals(product.isCheck, true))
                        .map(Product::getId)
                        .collect(Collectors.toList());
                productIds.addAll(checkedIds);
            }

            if (productIds.isEmpty()) {
                ToastUtils.show("请选择商品");
                return;
            }
            CartAllDeletePopup cartAllDeletePopup = new CartAllDeletePopup(getContext(), productIds);
            cartAllDeletePopup.setCartAllDelete(this::onDeleteAll);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            builder.asCustom(cartAllDeletePopup);
            cartAllDeletePopup.show();
        });
    }

    private void onClickMsg(View view) {
        // A logged-out user is sent to bindPhone instead of the message screen.
        if (!UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().bindPhone(getActivity());
            return;
        }
        Navigator.openMessage(getContext());
    }

    /**
     * Inverts the overall selection: if every shop reports checkAll, it posts checked = false;
     * otherwise true. Example: two shops, one fully checked and one not, makes isAllChecked false,
     * so checked = true selects everything. It returns early when every shop holds only invalid
     * products or the list is empty.
     */
    private void onClickCheckAll(View view) {
        List<CartShop> datas = cartRecyclerView.getAdapter().getDataList();
        if (isAllShopsInvalid(datas)) return;
        if (datas == null || datas.isEmpty()) {
            return;
        }
        ProductCheckedEvent productCheckedEvent = new ProductCheckedEvent(1);
        productCheckedEvent.shopIds = collectShopIds(datas);
        productCheckedEvent.checked = !isAllChecked(datas);
        EventBus.getDefault().post(productCheckedEvent);
    }


    /**
     * Blocks checkout on the first checked, valid, not sold-out and not stock-out product whose
     * count is below its moq; a moq of 1 is never checked. Example: moq 10 and count 6 shows a
     * toast with the product name and stops. Only when no product fails does it call
     * checkAcrossStore.
     */
    private void onClickBuy(View view) {
        List<CartShop> datas = cartRecyclerView.getAdapter().getDataList();
        for (CartShop cartShop : datas) {
            for (Product product : cartShop.productList) {
                int size = product.moq;
                if (size != 1 && product.isValue && product.isCheck && !product.isSellOut) {
                    if (!(product.isStockOut)) {
                        if (product.productCount < size) {
                            ToastUtils.show(product.productName + "   最低起订量" + product.moq);
                            return;
                        }
                    }
                }
            }
        }
        presenter.checkAcrossStore();
    }

    @Override
    public CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    /**
     * The clean, delete-all and single-delete popups all end in the same presenter.removeProducts
     * call with the ids the popup was given.
     */
    @Override
    public void onClean(List<Integer> modelList) {
        presenter.removeProducts(modelList);
    }

    @Override
    public void onDeleteAll(List<Integer> modelList) {
        presenter.removeProducts(modelList);
    }

    @Override
    public void onDelete(List<Integer> modelList) {
        presenter.removeProducts(modelList);
    }

    public void onCartEmpty() {
    }

    /**
     * 获取店铺ID
     */
    private List<Integer> collectShopIds(List<CartShop> datas) {
        List<Integer> shopIds = new ArrayList<>();
        for (CartShop cartShop : datas) {
            shopIds.add(cartShop.shopId);
        }
        return shopIds;
    }

    /**
     * Returns false for a null or empty list, so onClickCheckAll falls through to its own empty
     * check. Otherwise it returns true only when no non-null shop has a valid product; null shops
     * are skipped, so a list of only nulls returns true.
     */
    public boolean isAllShopsInvalid(List<CartShop> datas) {
        if (datas == null || datas.isEmpty()) {
            return false;
        } else {
            for (CartShop cartShop : datas) {
                if (cartShop != null) {
                    boolean allInvalid = cartShop.isNuVaildAll(); //假 false 表示还有有效商品
                    if (!allInvalid) {
                        return false;
                    }
                }
            }
            return true;
        }
    }


    /**
     * Hides the bottom bar and the edit toggle and stops the spinner before showing the empty-cart
     * state.
     */
    public void showEmptyState() {
        cartOperateLayout.setVisibility(View.GONE);
        tv_toolbar_right.setVisibility(View.GONE);
        cartRecyclerView.setRefreshing(false);
        cartRecyclerView.showStateLayout(false, R.mipmap.icon_no_data, "您还没有往购物车添加商品", null, "去购物", view -> {
        });
    }

    /**
     * The message must be non-null because equals is called on it. Only an exact match on the
     * expired-login text gets a login button that calls refreshOnLogin; any other message gets a
     * retry button that calls refreshCart(false).
     */
    public void showError(String message) {
        tv_toolbar_right.setVisibility(View.GONE);
        cartRecyclerView.setRefreshing(false);
        if (message.equals("登录信息过期，请重新登录")) {
            cartRecyclerView.showStateButtonLayout(false, R.mipmap.icon_no_data, message, null, "请先登录", view -> presenter.refreshOnLogin());
        } else {
            cartRecyclerView.showStateButtonLayout(false, R.mipmap.icon_no_data, message, null, "重试", view -> presenter.refreshCart(false));
        }

    }

    public void setRefreshing(boolean state) {
        cartRecyclerView.setRefreshing(state);
    }

    /**
     * Marks loading as complete because the cart arrives as one full list with no paging, then
     * replaces the adapter's list contents in place and redraws all rows.
     */
    public void showCartData(List<CartShop> cartShopList) {
        tv_toolbar_right.setVisibility(View.VISIBLE);
        cartOperateLayout.setVisibility(View.VISIBLE);
        cartRecyclerView.setRefreshing(false);
        cartRecyclerView.setLoadAllComplete(true);
        cartRecyclerView.showList();
        BaseAdapter<CartShop> itemBaseAdapter = cartRecyclerView.getAdapter();
        itemBaseAdapter.getDataList().clear();
        itemBaseAdapter.getDataList().addAll(cartShopList);
        itemBaseAdapter.notifyDataSetChanged();

    }


    /**
     * A null or empty list counts as all checked, and null shops are skipped, so only a non-null
     * shop whose checkAll is false makes this return false.
     */
    private boolean isAllChecked(List<CartShop> datas) {
        if (datas == null || datas.isEmpty()) {
            return true;
        } else {
            for (CartShop cartShop : datas) {
                if (cartShop != null) {
                    boolean allChecked = cartShop.checkAll();
                    if (!allChecked) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * The data argument is ignored; the order screen is opened with null.
     */
    public void goToOrder(Object data) {
        Navigator.openNormalOrder(getContext(), null);
    }

    /**
     * Buying is enabled only when at least one product is checked. The select-all icon is icon_s
     * whenever a valid product exists; otherwise it is icon_c when checkedAll is true and icon_s_h
     * when it is false.
     */
    public void updateBottomBar(Double priceAll, int productChecked, boolean checkedAll, boolean hasValidProduct) {
        buyTextView.setEnabled(productChecked > 0);
        buyTextView.setBackgroundResource(productChecked > 0 ? R.drawable.login_button_selector : R.drawable.bg_b0b0b0_20);
        if (checkedAll) {
            if (hasValidProduct) {
                checkAllTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_s, 0, 0, 0);
            } else {
                checkAllTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_c, 0, 0, 0);
            }
        } else {
            if (hasValidProduct) {
                checkAllTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_s, 0, 0, 0);
            } else {
                checkAllTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_s_h, 0, 0, 0);
            }
        }
        // compareTo below 1 means priceAll is zero or negative; that case shows a grey 0.00
        // without formatting.
        if (priceAll.compareTo((double) 0) < 1) {
            actualPrice.setText("￥");
            actualPriceTextView.setText("0");
            actualFenTextView.setText(".00");
            actualPrice.setTextColor(Color.parseColor("#3C3E40"));
            actualPriceTextView.setTextColor(Color.parseColor("#3C3E40"));
            actualFenTextView.setTextColor(Color.parseColor("#3C3E40"));
        } else {
            // Locale.US forces a dot as the decimal separator, which the split below relies on:
            // the text before the first dot becomes the integer part and the rest, dot included,
            // the fraction. Example: a formatted "12.50" shows "12" and ".50".
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", priceAll));

            actualPrice.setText("￥");
            actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));
            actualPrice.setTextColor(Color.parseColor("#D2000F"));
            actualPriceTextView.setTextColor(Color.parseColor("#D2000F"));
            actualFenTextView.setTextColor(Color.parseColor("#D2000F"));
        }
    }

    public void updateSpecPrice(ProductPriceResponse response) {
        // Does nothing if no spec popup has been opened yet; otherwise the last one opened gets
        // the response.
        if (specPopup != null) {
            specPopup.updatePrice(response);
        }
    }

}

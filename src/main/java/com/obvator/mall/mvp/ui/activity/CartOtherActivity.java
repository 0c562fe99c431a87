/*
 * Shows the signed-in user's shopping cart as a list of shops with their products, and lets the
 * user select, check out, add to favorites, delete or clear invalid items. Button clicks in
 * initView and EventBus events handled by the @Subscriber methods all end in calls on
 * CartOtherPresenter, which is built with this activity. The public show, update and loading
 * methods only change the display. initView must run before any of them, because it builds the
 * loading dialog and the adapter they use. The visibility of layout_buy serves as the buy/edit
 * mode flag, and isPageVisible and guiGePopup are shared by the lifecycle methods, the spec-change
 * subscriber and the price callback.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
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
import com.obvator.mall.mvp.presenter.CartOtherPresenter;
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

public class CartOtherActivity extends BaseMvpActivity<CartOtherPresenter> implements ProgressView, ListView<CartShop>,
        CartCleanPopup.OnCleanListener, CartAllDeletePopup.OnDeleteAllListener, CartDeletePopup.OnDeleteListener {

    /**
     * Holds the most recent spec popup so showPriceResponse can pass a price into it; it stays
     * null until a ProductSpcChangedEvent arrives while the page is visible.
     */
    private CartGuiGePopup guiGePopup;
    /**
     * True between onResume and onPause; spec-change events that arrive outside that window are
     * ignored.
     */
    private boolean isPageVisible = false;
    /**
     * Created in initView, so every show or hide helper below assumes initView has already run.
     */
    private QMUITipDialog loadingDialog;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.cartRecyclerView)
    RefreshRecyclerView<CartShop> cartRecyclerView;
    @BindView(R.id.cartOperateLayout)
    View cartOperateLayout;
    @BindView(R.id.buyTextView)
    AppCompatTextView buyTextView;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.checkAllTextView)
    AppCompatTextView checkAllTextView;
    @BindView(R.id.tv_total_del)
    AppCompatTextView tv_total_del;
    @BindView(R.id.tv_add_collection)
    AppCompatTextView tv_add_collection;
    @BindView(R.id.tv_clean)
    AppCompatTextView tv_clean;
    @BindView(R.id.layout_buy)
    LinearLayout layout_buy;
    @BindView(R.id.layout_edit)
    LinearLayout layout_edit;

    public void showLoadingDialog(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).
                navigationBarColor(R.color.white).init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // The user cannot close the dialog with the back key; only hideLoading or
        // showLoadingDialog(false) dismiss it.
        loadingDialog.setCancelable(false);

        tv_toolbar_title.setText("购物车");
        // The edit button stays hidden until showCartList has a list to edit.
        tv_toolbar_right.setVisibility(View.GONE);
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toolbar_edit_icon, 0, 0, 0);

        // Checks minimum order quantities before checkout: a checked item with moq 5 and
        // productCount 3 shows a toast naming the product and stops, so checkAcrossStore is never
        // reached.
        buyTextView.setOnClickListener(v -> {
            List<CartShop> dataList = cartRecyclerView.getAdapter().getDataList();
            for (CartShop bean : dataList) {
                List<Product> productList = bean.productList;
                for (Product productBean : productList) {
                    // Only items whose moq is not 1 and that are valid, checked, not sold out and
                    // not out of stock are checked against their minimum.
                    if (productBean.moq != 1 && productBean.isValue == true && productBean.isCheck == true
                            && productBean.isSellOut != true && productBean.isStockOut != true) {
                        if (productBean.productCount < productBean.moq) {
                            ToastUtils.show(productBean.productName + "   最低起订量" + productBean.moq);
                            return;
                        }
                    }
                }
            }
            // Reached only when no checked item falls short of its minimum order.
            presenter.checkAcrossStore();
        });

        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });

        checkAllTextView.setOnClickListener(v -> {
            List<CartShop> dataList = cartRecyclerView.getAdapter().getDataList();
            // When every shop is fully invalid there is nothing to select, so the tap does
            // nothing.
            if (isAllInvalid(dataList)) return;
            if (dataList != null && !dataList.isEmpty()) {
                // This activity's own onProductChecked also receives the event and forwards the
                // shop ids and the new state to presenter.setChecked.
                ProductCheckedEvent productCheckedEvent = new ProductCheckedEvent(1);
                productCheckedEvent.shopIds = getShopIds(dataList);
                // Inverts the current state: if every shop reports all checked, this unchecks
                // everything; otherwise it checks everything.
                productCheckedEvent.checked = !isAllChecked(dataList);
                EventBus.getDefault().post(productCheckedEvent);
            }
        });

        cartRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A logged-out user has nothing to reload, so the spinner is stopped at once;
                // otherwise it keeps spinning until showCartList, showEmptyView or showLoadError
                // stops it.
                if (UserManager.getInstance().isLoggedIn()) {
                    presenter.refreshCart(true);
                } else {
                    cartRecyclerView.setRefreshing(false);
                }
            }
        });
        // Starts empty; showCartList later clears and refills this same list in place.
        CartShopAdapter adapter = new CartShopAdapter(new ArrayList<>());
        cartRecyclerView.setAdapter(adapter);

        tv_toolbar_right.setOnClickListener(v -> {
            // The visibility of layout_buy is the mode flag: if it is visible, switch to edit
            // mode; if not, switch back to buy mode.
            if (layout_buy.getVisibility() == View.VISIBLE) {
                layout_buy.setVisibility(View.GONE);
                layout_edit.setVisibility(View.VISIBLE);
                tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_toolbar_right.setText("完成");
                tv_toolbar_right.setTextColor(Color.parseColor("#D2000F"));
                // Edit mode turns off the cart-to-detail flag in UserManager; leaving edit mode
                // here or in onPause turns it back on.
                UserManager.getInstance().setCanCartToDetail(false);
            } else {
                layout_buy.setVisibility(View.VISIBLE);
                layout_edit.setVisibility(View.GONE);
                tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toolbar_edit_icon, 0, 0, 0);
                tv_toolbar_right.setText("");
                UserManager.getInstance().setCanCartToDetail(true);
            }
        });

        tv_clean.setOnClickListener(v -> {
            // Gathers the ids of invalid items and sold-out items from every shop on the page; an
            // item that is both is added twice.
            List<Integer> invaidProductList = new ArrayList<>();
            List<CartShop> data = cartRecyclerView.getPageData();
            for (CartShop bean : data) {
                // Objects.equals treats a null isValue as not false, so products without that
                // value are never counted as invalid.
                List shopTempList = bean.productList.stream().filter(item -> Objects.equals(item.isValue, false)).map(item -> item.getId()).collect(Collectors.toList());
                List sellOut = bean.productList.stream().filter(item -> Objects.equals(item.isSellOut, true)).map(item -> item.getId()).collect(Collectors.toList());
                invaidProductList.addAll(shopTempList);
                invaidProductList.addAll(sellOut);
            }
            if (invaidProductList.isEmpty()) {
                ToastUtils.show("无失效商品");
                return;
            }
            // Nothing is removed yet; the popup calls onClean only when the user confirms, and
            // onClean passes the ids to presenter.removeProducts.
            CartCleanPopup popup = new CartCleanPopup(getContext(), invaidProductList);
            popup.setCartClean(this::onClean);
            XPopup.Builder builder1 = new XPopup.Builder(getContext());
            builder1.enableDrag(true).isRequestFocus(true).asCustom(popup).show();
        });

        tv_add_collection.setOnClickListener(v -> {
            List<CartShop> data = cartRecyclerView.getPageData();
            List<Integer> product = new ArrayList<>();
            for (CartShop bean : data) {
                // Adds every checked product id across all shops to favorites straight away, with
                // no confirmation popup.
                List shopTempList = bean.productList.stream().filter(item -> Objects.equals(item.isCheck, true)).map(item -> item.getId()).collect(Collectors.toList());
                product.addAll(shopTempList);
            }
            if (product.isEmpty()) {
                ToastUtils.show("请选择商品");
                return;
            }
            presenter.addToCollect(product);
        });

        tv_total_del.setOnClickListener(v -> {
            List<CartShop> data = cartRecyclerView.getPageData();
            List<Integer> product = new ArrayList<>();
            for (CartShop bean : data) {
                // Gathers the same checked ids as the favorites button, but they go through a
                // confirmation popup whose callback, onDeleteAll, removes them.
                List shopTempList = bean.productList.stream().filter(item -> Objects.equals(item.isCheck, true)).map(item -> item.getId()).collect(Collectors.toList());
                product.addAll(shopTempList);
            }
            if (product.isEmpty()) {
                ToastUtils.show("请选择商品");
                return;
            }
            CartAllDeletePopup popup = new CartAllDeletePopup(getContext(), product);
            popup.setCartAllDelete(this::onDeleteAll);
            XPopup.Builder builder1 = new XPopup.Builder(getContext());
            builder1.enableDrag(true).isRequestFocus(true).asCustom(popup).show();
        });
    }

    public void showCartList(List<CartShop> dataList) {
        // The edit button and the bottom bar appear only once a list exists; the empty, error and
        // login states hide them again.
        tv_toolbar_right.setVisibility(View.VISIBLE);
        cartOperateLayout.setVisibility(View.VISIBLE);
        cartRecyclerView.setRefreshing(false);
        // The whole cart arrives in one call, so load-more is marked complete right away.
        cartRecyclerView.setLoadAllComplete(true);
        cartRecyclerView.showList();
        BaseAdapter<CartShop> adapter = cartRecyclerView.getAdapter();
        // Replaces the adapter's contents in place and redraws every row, so the previous list is
        // never kept.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    public void showLoadingView() {
        cartOperateLayout.setVisibility(View.GONE);
        // Hides the bottom bar so the user cannot act on stale totals while the cart is loading.
        cartRecyclerView.showStateLayout(true, 0, "正在加载", null, null, null);
    }

    public void showLoadError(String error) {
        tv_toolbar_right.setVisibility(View.GONE);
        cartRecyclerView.setRefreshing(false);
        //加载失败
        if (error.equals("登录信息过期，请重新登录")) {
            cartRecyclerView.showStateButtonLayout(false, R.mipmap.stateless, error, null, "请先登录",
                    v -> UserManager.getInstance().bindPhone(CartOtherActivity.this));
        } else {
            cartRecyclerView.showStateButtonLayout(false, R.mipmap.stateless, error, null, "重试",
                    v -> presenter.refreshCart(false));
        }
    }

    public void showEmptyView() {
        cartOperateLayout.setVisibility(View.GONE);
        tv_toolbar_right.setVisibility(View.GONE);
        cartRecyclerView.setRefreshing(false);
        cartRecyclerView.showStateLayout(false, R.mipmap.stateless, "您还没有往购物车添加商品", null, "去购物", v -> {
        });
    }

    /**
     * msg is ignored; the dialog always shows the text set in initView.
     */
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.refreshCart(true);
    }

    @Override
    public CartOtherPresenter createPresenter() {
        return new CartOtherPresenter(this);
    }

    public void setRefreshing(boolean refreshing) {
        cartRecyclerView.setRefreshing(refreshing);
    }

    /**
     * Fills the bottom bar from the presenter's totals: the buy button is enabled only when at
     * least one item is selected.
     */
    public void updateSummary(Double total, int selectedCount, boolean allSelected, boolean hasCheckedOverStock) {
        buyTextView.setEnabled(selectedCount > 0);
        buyTextView.setBackgroundResource(selectedCount > 0 ? R.drawable.blue_gradient_shape : R.drawable.gray_btn_bg);
        if (allSelected) {
            // A checked over-stock item shows the ic_y_dx icon whether or not everything is
            // selected; otherwise the icon reflects allSelected.
            if (hasCheckedOverStock) {
                checkAllTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_y_dx, 0, 0, 0);
            } else {
                checkAllTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_y_select, 0, 0, 0);
            }
        } else {
            if (hasCheckedOverStock) {
                checkAllTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_y_dx, 0, 0, 0);
            } else {
                checkAllTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_y_not, 0, 0, 0);
            }
        }
        // compareTo(...) < 1 means the total is at most zero, so 0 and -3.5 both show "0" and
        // ".00" in grey. total must not be null.
        if (total.compareTo(Double.valueOf(0)) < 1) {
            actualPrice.setText("￥");
            actualPriceTextView.setText("0");
            actualFenTextView.setText(".00");
            actualPrice.setTextColor(Color.parseColor("#3C3E40"));
            actualPriceTextView.setTextColor(Color.parseColor("#3C3E40"));
            actualFenTextView.setTextColor(Color.parseColor("#3C3E40"));
        } else {
            // A total of 12.5 is formatted as "12.50". If formatPrice keeps that text, the large
            // view shows "12" and the small one ".50". The formatted text must contain a dot, or
            // indexOf returns -1 and substring throws.
            String totalFormat = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", total));
            actualPrice.setText("￥");
            actualPriceTextView.setText(totalFormat.substring(0, totalFormat.indexOf(".")));
            actualFenTextView.setText(totalFormat.substring(totalFormat.indexOf(".")));
            actualPrice.setTextColor(Color.parseColor("#D2000F"));
            actualPriceTextView.setTextColor(Color.parseColor("#D2000F"));
            actualFenTextView.setTextColor(Color.parseColor("#D2000F"));
        }
    }

    /**
     * Returns true only for a non-empty list in which every non-null shop reports isNuVaildAll.
     * Null shops are skipped, and a null or empty list returns false, so select-all is not blocked
     * when the cart is empty.
     */
    public boolean isAllInvalid(List<CartShop> dataList) {//判断本页所有商品是否都失效
        if (dataList != null && !dataList.isEmpty()) {
            for (CartShop cartShop : dataList) {
                if (cartShop != null && cartShop.isNuVaildAll() == false) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null shops are skipped, and a null or empty list counts as all checked; the select-all
     * handler checks for emptiness before it relies on this.
     */
    private boolean isAllChecked(List<CartShop> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            for (CartShop cartShop : dataList) {
                if (cartShop != null && !cartShop.checkAll()) {
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * Keeps list order and any duplicate shop ids; dataList must be non-null and contain no null
     * shops.
     */
    private List<Integer> getShopIds(List<CartShop> dataList) {
        List<Integer> shopIds = new ArrayList<>();

        for (CartShop cartShop : dataList) {
            shopIds.add(cartShop.shopId);
        }
        return shopIds;
    }

    /**
     * The argument is ignored; checkout always opens the normal order screen with null data.
     */
    public void toSubmitOrder(Object o) {
        Navigator.openNormalOrder(getContext(), null);
    }

    @Subscriber
    public void onCartChangedEvent(CartChangedEvent event) {
        // Any cart-change event triggers a full reload with refreshCart(true).
        presenter.refreshCart(true);
    }

    @Subscriber
    public void onCartSpcChanged(ProductCartChangeEvent event) {
        presenter.updateCart(event);
    }

    @Subscriber
    public void onProductChecked(ProductCheckedEvent event) {
        presenter.setChecked(event.getCheckType(), event.shopIds, event.productId, event.checked);
    }

    @Subscriber
    public void onProductCollect(ProductCollectEvent event) {
        presenter.addToCollect(event.productIds);
    }

    @Subscriber
    public void onProductCountChanged(ProductCountChangedEvent event) {
        presenter.updateProductCount(event.id, event.productCount);
    }

    @Subscriber
    public void onProductPriceRequestEvent(CartProductPriceRequestEvent event) {
        presenter.loadProductPrice(event.productSpecificationsId, event.productId, event.productCount);
    }

    @Subscriber
    public void onProductRemoved(ProductRemoveEvent event) {
        // A remove request from a row is not carried out directly; the confirmation popup calls
        // onDelete only if the user confirms.
        CartDeletePopup popup = new CartDeletePopup(getContext(), event.productIds);
        popup.setCartDelete(this::onDelete);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true).isRequestFocus(true).asCustom(popup).show();
    }

    @Subscriber
    public void onProductSpcChanged(ProductSpcChangedEvent event) {
        // Only the foreground cart opens a spec popup. The new popup replaces the old reference,
        // so later price responses go only to it.
        if (!isPageVisible) return;
        if (guiGePopup != null) {
            guiGePopup = null;
        }
        guiGePopup = new CartGuiGePopup(getContext(), event.product);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true).autoFocusEditText(false).hasStatusBarShadow(true).asCustom(guiGePopup).show();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the reload so spec events that arrive during it are handled. Every return to
        // the page reloads the cart, or shows the login prompt if the user is logged out.
        isPageVisible = true;
        loadCartIfLoggedIn();
    }

    private void loadCartIfLoggedIn() {
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.refreshCart(false);
        } else {
            showNeedLogin();
        }
    }

    private void showNeedLogin() {
        tv_toolbar_right.setVisibility(View.GONE);
        cartOperateLayout.setVisibility(View.GONE);
        // Passing null as the text leaves only the login button, which starts the same bindPhone
        // flow as the expired-login error.
        cartRecyclerView.showStateButtonLayout(false, R.mipmap.stateless, null, null, "请先登录",
                v -> UserManager.getInstance().bindPhone(CartOtherActivity.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        isPageVisible = false;
        // Leaving the page while in edit mode restores buy mode and the cart-to-detail flag, so
        // the user always returns to the buy layout.
        if (layout_buy.getVisibility() == View.GONE) {
            layout_buy.setVisibility(View.VISIBLE);
            layout_edit.setVisibility(View.GONE);
            tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toolbar_edit_icon, 0, 0, 0);
            tv_toolbar_right.setText("");
            UserManager.getInstance().setCanCartToDetail(true);
        }

    }

    /**
     * The clean, delete-all and single-delete confirmations all end in the same
     * presenter.removeProducts call.
     */
    @Override
    public void onClean(List<Integer> product) {
        presenter.removeProducts(product);
    }

    @Override
    public void onDeleteAll(List<Integer> product) {
        presenter.removeProducts(product);
    }

    @Override
    public void onDelete(List<Integer> product) {
        presenter.removeProducts(product);
    }

    public void showPriceResponse(ProductPriceResponse data) {
        // A price that arrives before any spec popup exists is dropped.
        if (guiGePopup != null) {
            guiGePopup.updatePrice(data);
        }
    }

    public Context getContext() {
        // The activity is its own Context for popups, toasts and navigation.
        return this;
    }
}

/*
 * Shows one product's detail page: initData reads the product id and mode flags from the launching
 * Intent and asks ProductDetailPresenter to load the product, then showProduct and bindProductInfo
 * fill the banner, price, shop, HTML detail, file, related-goods, Q&A and coupon sections from the
 * shared productDetail field. A scroll listener on the page fades the title bar in and drives a
 * sticky tab bar, using pixel offsets that updateSectionOffsets recomputes from the laid-out
 * views. The add-to-cart and buy buttons share one spec popup, and buyType decides whether the
 * chosen spec goes to the cart or into a new order request. Public methods and event-bus
 * subscribers update coupons, the cart badge, spec prices and the customer-service entry, and the
 * three coupon event handlers act only while the activity is resumed.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.adapter.FileAdapter;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.adapter.LadderPriceAdapter;
import com.obvator.mall.mvp.adapter.LikeGoodsAdapter;
import com.obvator.mall.mvp.adapter.ProductImageAdapter;
import com.obvator.mall.mvp.adapter.QaAdapter;
import com.obvator.mall.mvp.adapter.RelationGoodsAdapter;
import com.obvator.mall.mvp.model.entity.ProductInfoListRequest;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderProductModel;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.product.ProductDetailResponse;
import com.obvator.mall.mvp.model.entity.product.ProductDynamicFieldResponse;
import com.obvator.mall.mvp.model.entity.product.ProductLadderResponse;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.product.QaModel;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.ProductInfoRequest;
import com.obvator.mall.mvp.model.event.DeadlineCouponEvent;
import com.obvator.mall.mvp.model.event.GetCouponEvent;
import com.obvator.mall.mvp.model.event.HideKeywordEvent;
import com.obvator.mall.mvp.model.event.NoticeCouponEvent;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.model.event.ProductPriceRequestEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCartOrderEvent;
import com.obvator.mall.mvp.popupwindo.CouponCenterPopup;
import com.obvator.mall.mvp.popupwindo.CouponNotePopup;
import com.obvator.mall.mvp.popupwindo.GuiGePopup;
import com.obvator.mall.mvp.popupwindo.JiaoyiPopup;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.popupwindo.PhotoVideoPopup;
import com.obvator.mall.mvp.popupwindo.ProductInfoPopup;
import com.obvator.mall.mvp.popupwindo.TrialInfoPopup;
import com.obvator.mall.mvp.popupwindo.UnagurmentPopup;
import com.obvator.mall.mvp.presenter.ProductDetailPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the listener for the spec popup and the coupon-note popup, whose callbacks arrive in
 * onSpecSelected and submitNote.
 */
public class ProductDetailActivity extends BaseMvpActivity<ProductDetailPresenter> implements ProgressView, GuiGePopup.SpecSelectListener, CouponCenterPopup.GetCouponListener, CouponCenterPopup.NoticeCouponListener, CouponNotePopup.CouponNoteListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.img_toolbar_share)
    ImageView img_toolbar_share;

    @BindView(R.id.sv_pro)
    NestedScrollView sv_pro;
    @BindView(R.id.rc_banner)
    RecyclerView rc_banner;
    @BindView(R.id.tv_product_hot)
    ImageView tv_product_hot;
    @BindView(R.id.tv_product_new)
    ImageView tv_product_new;
    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;
    @BindView(R.id.tv_title_name)
    AppCompatTextView tv_title_name;
    @BindView(R.id.bannerNum)
    AppCompatTextView bannerNum;
    @BindView(R.id.layout_trial)
    LinearLayout layout_trial;
    @BindView(R.id.tv_collection)
    AppCompatTextView tv_collection;
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;
    @BindView(R.id.img_p_get_c)
    AppCompatImageView img_p_get_c;
    @BindView(R.id.layout_pro_shop)
    LinearLayout layout_pro_shop;
    @BindView(R.id.tv_top_navigation_shop)
    AppCompatTextView tv_top_navigation_shop;
    @BindView(R.id.tv_navigation_shop)
    AppCompatTextView tv_navigation_shop;

    @BindView(R.id.tv_pro_shop_name)
    AppCompatTextView tv_pro_shop_name;
    @BindView(R.id.tv_pro_shop_title)
    AppCompatTextView tv_pro_shop_title;
    @BindView(R.id.tv_pro_shop_num)
    AppCompatTextView tv_pro_shop_num;
    @BindView(R.id.img_shop_detail)
    ImageView img_shop_detail;
    @BindView(R.id.img_shop)
    QMUIRadiusImageView2 img_shop;
    @BindView(R.id.img_m_tag)
    AppCompatImageView img_m_tag;
    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_shop_own)
    ImageView tv_shop_own;
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    @BindView(R.id.layout_shop)
    RelativeLayout layout_shop;
    @BindView(R.id.wv_pro_detail)
    WebView wv_pro_detail;
    @BindView(R.id.rc_price)
    RecyclerView rc_price;
    @BindView(R.id.btn_trial)
    AppCompatButton btn_trial;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.marketTextView)
    AppCompatTextView marketTextView;
    @BindView(R.id.unitTextView)
    AppCompatTextView unitTextView;
    @BindView(R.id.tv_unit_tag)
    AppCompatTextView tv_unit_tag;
    @BindView(R.id.layout_server)
    LinearLayout layout_server;
    @BindView(R.id.tv_server_bank)
    AppCompatTextView tv_server_bank;
    @BindView(R.id.tv_server_baoyou)
    AppCompatTextView tv_server_baoyou;
    @BindView(R.id.tv_server_pinzhi)
    AppCompatTextView tv_server_pinzhi;
    @BindView(R.id.layout_like)
    LinearLayout layout_like;
    @BindView(R.id.rc_like)
    RecyclerView rc_like;
    @BindView(R.id.layout_trial_info)
    LinearLayout layout_trial_info;
    @BindView(R.id.layout_intrduction)
    LinearLayout layout_intrduction;
    @BindView(R.id.btn_add_cart)
    AppCompatButton btn_add_cart;
    @BindView(R.id.btn_buy)
    AppCompatButton btn_buy;
    @BindView(R.id.btn_notice)
    AppCompatButton btn_notice;
    @BindView(R.id.layout_buy)
    LinearLayout layout_buy;
    @BindView(R.id.layout_top_navigation)
    LinearLayout layout_top_navigation;
    @BindView(R.id.layout_pro_pinzhi)
    LinearLayout layout_pro_pinzhi;
    @BindView(R.id.layout_pro_relation)
    LinearLayout layout_pro_relation;
    @BindView(R.id.layout_pro_qa)
    LinearLayout layout_pro_qa;
    @BindView(R.id.layout_pro_info)
    LinearLayout layout_pro_info;
    @BindView(R.id.layout_pro_detail)
    LinearLayout layout_pro_detail;
    @BindView(R.id.layout_pro_info_navigation)
    LinearLayout layout_pro_info_navigation;
    @BindView(R.id.tv_navigation_info)
    AppCompatTextView tv_navigation_info;
    @BindView(R.id.tv_top_navigation_info)
    AppCompatTextView tv_top_navigation_info;
    @BindView(R.id.tv_top_navigation_pinzhi)
    AppCompatTextView tv_top_navigation_pinzhi;
    @BindView(R.id.tv_navigation_pinzhi)
    AppCompatTextView tv_navigation_pinzhi;
    @BindView(R.id.rc_pinzhi)
    RecyclerView rc_pinzhi;
    @BindView(R.id.rc_relation)
    RecyclerView rc_relation;
    @BindView(R.id.rc_qa)
    RecyclerView rc_qa;
    @BindView(R.id.tv_more_qa)
    AppCompatTextView tv_more_qa;
    @BindView(R.id.tv_kefu)
    AppCompatTextView tv_kefu;
    @BindView(R.id.tv_cart)
    AppCompatTextView tv_cart;
    @BindView(R.id.empty_state_layout)
    LinearLayout emptyStateLayout;
    @BindView(R.id.root_state_layout)
    LinearLayout rootStateLayout;
    @BindView(R.id.actual_price_linearLayout)
    LinearLayout actualPriceLinearLayout;
    @BindView(R.id.actual_price)
    AppCompatTextView actualPrice;
    @BindView(R.id.tv_back)
    AppCompatTextView tv_back;
    @BindView(R.id.lin_p_c)
    LinearLayout lin_p_c;
    @BindView(R.id.tv_p_c_num)
    AppCompatTextView tv_p_c_num;
    @BindView(R.id.tv_empty)
    AppCompatTextView tv_empty;
    /**
     * Built on the first cart or buy tap with the productDetail of that moment, then reused for
     * later taps; updateSpecPrice forwards price results to it.
     */
    private GuiGePopup specPopup;
    /**
     * Created and shown in initView, so it is already visible while initData starts the product
     * request.
     */
    private QMUITipDialog loadingDialog;
    private ImageLoader imageLoader;
    /**
     * Holds the loaded product; it is null until showProduct accepts an on-shelf result, and most
     * click handlers and callbacks read it.
     */
    private ProductDetailResponse productDetail;
    /**
     * Exists only outside trial mode, because initData creates it only when isTrial is false.
     */
    private Badge badgeView;
    /**
     * Set right before the spec popup opens and read when a spec comes back through onSpecSelected
     * or onProductCartOrder; it starts at 1.
     */
    private int buyType = 1; //0加入购物车 1直接购买
    private PhotoVideoPopup photoPopup;
    private PagerSnapHelper snapHelper;
    /**
     * Pixel measurements refreshed by updateSectionOffsets; each section offset is the scroll
     * position at which that section sits just below the title bar and the info navigation row.
     */
    private int infoNavigationHeight;
    private int titleHeight;
    private int statusBarHeight;
    private int topNavigationThreshold;
    private int shopSectionOffset;
    private int infoSectionOffset;
    private int pinzhiSectionOffset;
    private PhotoVideoPopup previewPopup;
    /**
     * Read from the Intent in initData; in trial mode the page hides pricing, cart and buy
     * controls and shows the trial button instead.
     */
    private boolean isTrial;
    /**
     * When true, every back action opens the main screen, because the page was opened from an ad
     * rather than from inside the app.
     */
    private boolean isAdPage;
    /**
     * True between onResume and onPause; the coupon event subscribers check it so only a
     * foreground instance reacts to bus events.
     */
    private boolean isResumed;
    /**
     * Replaced each time showCouponPopup has coupons to show, and kept so later coupon events can
     * refresh, mark or dismiss the same popup.
     */
    private CouponCenterPopup couponCenterPopup;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Dark status-bar icons suit the white title bar the scroll listener fades in;
        // keyboardEnable is off, so the bar library does not resize the page for the keyboard.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        // The shared image loader from the app component, used later to load the shop logo.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

        // Listeners are attached before any data exists, so handlers that read productDetail
        // depend on the product having loaded first.
        initListeners();

        //初始化进度条
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so back cannot close it; it closes through dismissLoading, through the
        // empty-state branch of showProduct, or in initData when the product id is invalid.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        //设置滚动滚动监听
        sv_pro.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Offsets are recomputed on every scroll event because section tops move as the
                // web view and lists finish laying out.
                updateSectionOffsets();
                // scrollY is the new vertical scroll position. Up to 764 px the title bar fades in,
                // with alpha = scrollY / 3, which stays within 0..254. At scrollY = 300 the title background
                // and text get alpha 100 and the round icon backgrounds get 255 - 100 = 155. The
                // ranges overlap at 755..764, and because this is an if/else the fading branch
                // wins there. A negative position matches neither branch, so nothing changes.
                if (scrollY >= 0 && scrollY < 765) {//0-255的变化
                    Drawable background = layout_title.getBackground().mutate();
                    final int alpha = scrollY / 3;
                    background.setAlpha(alpha);
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(alpha));
                    Drawable background1 = img_toolbar_left.getBackground().mutate();
                    background1.setAlpha(0xff - alpha);
                    img_toolbar_share.getBackground().mutate().setAlpha(0xff - alpha);
                    img_toolbar_left.setBackgroundResource(R.mipmap.bg_round_translucent);
                    img_toolbar_share.setBackgroundResource(R.mipmap.bg_round_translucent);
                    img_toolbar_left.setImageResource(R.mipmap.ic_back_round);
                    img_toolbar_share.setImageResource(R.mipmap.ic_share_round);
                    layout_top_navigation.setVisibility(View.GONE);
                    tv_top_navigation_shop.setTextColor(Color.parseColor("#D2000F"));
                    tv_top_navigation_info.setTextColor(Color.parseColor("#3C3E40"));
                    tv_top_navigation_pinzhi.setTextColor(Color.parseColor("#3C3E40"));
                } else if (scrollY >= 755) {
                    layout_title.getBackground().mutate().setAlpha(0xff);
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(0xff));
                    img_toolbar_left.getBackground().mutate().setAlpha(0xff);
                    img_toolbar_share.getBackground().mutate().setAlpha(0xff);
                    img_toolbar_left.setImageResource(R.drawable.back_dark);
                    img_toolbar_share.setImageResource(R.mipmap.ic_share_dark);
                    img_toolbar_left.setBackgroundColor(Color.parseColor("#00ffffff"));
                    img_toolbar_share.setBackgroundColor(Color.parseColor("#00ffffff"));
                    layout_title.setBackgroundColor(Color.parseColor("#ffffff"));
                    // The sticky tab bar appears once the inline info navigation row would slide
                    // under the title bar; topNavigationThreshold is that row's top minus the
                    // title height.
                    if (scrollY >= topNavigationThreshold) {
                        layout_top_navigation.setVisibility(View.VISIBLE);
                        tv_top_navigation_shop.setTextColor(Color.parseColor("#D2000F"));
                        tv_top_navigation_info.setTextColor(Color.parseColor("#3C3E40"));
                        tv_top_navigation_pinzhi.setTextColor(Color.parseColor("#3C3E40"));

                        // Tabs are highlighted by cascading checks: shop is the default, info
                        // takes over once the scroll passes infoSectionOffset minus the status bar
                        // height, and the file tab takes over past its own offset.
                        if (scrollY >= (infoSectionOffset - statusBarHeight)) {
                            tv_top_navigation_shop.setTextColor(Color.parseColor("#3C3E40"));
                            tv_top_navigation_info.setTextColor(Color.parseColor("#D2000F"));
                            tv_top_navigation_pinzhi.setTextColor(Color.parseColor("#3C3E40"));

                            // The visibility check matters because a hidden file section has no
                            // meaningful top, so without it the tab could be highlighted while the
                            // tab itself is hidden.
                            if (layout_pro_pinzhi.getVisibility() == View.VISIBLE
                                    && scrollY >= (pinzhiSectionOffset - statusBarHeight)) {
                                tv_top_navigation_shop.setTextColor(Color.parseColor("#3C3E40"));
                                tv_top_navigation_info.setTextColor(Color.parseColor("#3C3E40"));
                                tv_top_navigation_pinzhi.setTextColor(Color.parseColor("#D2000F"));
                            }
                        }
                    } else {
                        // Below the threshold the tab bar hides and its colours reset to the shop
                        // tab, so it reappears in its default state.
                        layout_top_navigation.setVisibility(View.GONE);
                        tv_top_navigation_shop.setTextColor(Color.parseColor("#D2000F"));
                        tv_top_navigation_info.setTextColor(Color.parseColor("#3C3E40"));
                        tv_top_navigation_pinzhi.setTextColor(Color.parseColor("#3C3E40"));
                    }
                }
            }
        });
    }

    /**
     * Wires every click handler on the page; most of them read productDetail when tapped rather
     * than when registered, so they see the loaded product.
     */
    private void initListeners() {
        tv_to_main.setOnClickListener(view -> {
            Navigator.openMainAtIndex(this, 0);
        });
        img_toolbar_left.setOnClickListener(view -> {
            // An ad-opened page has no in-app screen beneath it, so back opens the main screen
            // instead of finishing.
            if (isAdPage)
                Navigator.openMain(getContext());
            else
                finish();
        });
        tv_cart.setOnClickListener(view -> {
            // Guests are sent to phone binding instead of the cart; the same login gate repeats in
            // most handlers below.
            if (UserManager.getInstance().isLoggedIn()) {
                Navigator.openCartOther(getContext());
            } else {
                UserManager.getInstance().bindPhone(this);
            }
        });
        layout_shop.setOnClickListener(view -> {
            Navigator.openShopDetail(getContext(), productDetail.shopId);
        });
        btn_add_cart.setOnClickListener(view -> {
            // An unloaded product or one with an empty spec list shows a no-spec toast instead of
            // opening the spec popup.
            if (productDetail == null || productDetail.specList.isEmpty()) {
                ToastUtils.show("暂无规格");
            } else {
                buyType = 0;
                // The popup is built once, so a spec chosen in it later comes back through
                // onSpecSelected, which reads buyType to choose the cart or order path.
                if (specPopup == null) {
                    specPopup = new GuiGePopup(getContext(), productDetail);
                    specPopup.setSelectPro(this::onSpecSelected);
                }

                // The builder only configures the popup through asCustom; the popup is then shown
                // by calling show on the popup itself.
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                popupBuilder.enableDrag(true);
                popupBuilder.autoFocusEditText(false);
                popupBuilder.hasStatusBarShadow(true);
                popupBuilder.asCustom(specPopup);
                specPopup.show();
            }
        });
        btn_buy.setOnClickListener(view -> {
            if (productDetail == null || productDetail.specList.isEmpty()) {
                ToastUtils.show("暂无规格");
            } else {
                // Same flow as add-to-cart, except buyType 1 makes onSpecSelected build an order
                // request instead of adding to the cart.
                buyType = 1;
                if (specPopup == null) {
                    specPopup = new GuiGePopup(getContext(), productDetail);
                    specPopup.setSelectPro(this::onSpecSelected);
                }

                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                popupBuilder.enableDrag(true);
                popupBuilder.autoFocusEditText(false);
                popupBuilder.hasStatusBarShadow(true);
                popupBuilder.asCustom(specPopup);
                specPopup.show();
            }
        });
        btn_notice.setOnClickListener(view -> {
            // Shown only for sold-out products; it opens the arrival-notice screen for this
            // product and unit with a fixed count of 1.
            Navigator.openNoticeProduct(getContext(), productDetail.id, productDetail.unit, 1L);
        });
        tv_more_qa.setOnClickListener(view -> {
            // Passes the full Q&A list, while the inline section shows at most two entries.
            Navigator.openGoodsQa(getContext(), productDetail.qaList);
        });
        tv_kefu.setOnClickListener(view -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(this);
                return;
            }
            // Unlike the ask-price icon handler, this one checks for an unloaded product before
            // reading any of its fields.
            if (productDetail == null) {
                ToastUtils.show("暂无客服信息");
                return;
            }
            // Shops with the hosted chat service go through the presenter, whose result reaches
            // openCustomerService; others fall back to the QR code and hotline popup.
            if (productDetail.hasQidian) {
                presenter.loadQidianInfo(productDetail.shopId, productDetail.id, 1);
            } else {
                // The popup needs a QR code or a hotline, so when both are empty a toast replaces
                // it.
                if (TextUtils.isEmpty(productDetail.qrCode) && TextUtils.isEmpty(productDetail.serviceHotline)) {
                    ToastUtils.show("暂无客服信息");
                    return;
                }
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                popupBuilder.enableDrag(true);
                popupBuilder.isRequestFocus(true);

                BasePopupView kefuView = new KefuPopup(getContext(), this, productDetail.qrCode, productDetail.serviceHotline, productDetail.serviceTime);
                popupBuilder.asCustom(kefuView);
                kefuView.show();
            }
        });
        // The ask-price icon is shown only when the price is zero or below; it opens the same
        // customer-service flow as the service button.
        img_ask_price.setOnClickListener(view -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(this);
                return;
            }
            if (productDetail.hasQidian) {
                presenter.loadQidianInfo(productDetail.shopId, productDetail.id, 1);
            } else {
                if (TextUtils.isEmpty(productDetail.qrCode) && TextUtils.isEmpty(productDetail.serviceHotline)) {
                    ToastUtils.show("暂无客服信息");
                    return;
                }
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                popupBuilder.enableDrag(true);
                popupBuilder.isRequestFocus(true);

                BasePopupView kefuView = new KefuPopup(getContext(), this, productDetail.qrCode, productDetail.serviceHotline, productDetail.serviceTime);
                popupBuilder.asCustom(kefuView);
                kefuView.show();
            }
        });
        layout_intrduction.setOnClickListener(view -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            BasePopupView jiaoyiView = new JiaoyiPopup(getContext());
            popupBuilder.asCustom(jiaoyiView);
            jiaoyiView.show();
        });
        layout_trial_info.setOnClickListener(view -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            BasePopupView trialView = new TrialInfoPopup(getContext(), productDetail.trialDesc);
            popupBuilder.asCustom(trialView);
            trialView.show();
        });
        // The popup receives dynamicFiledList after bindProductInfo has appended the fixed product
        // fields to it.
        layout_pro_info.setOnClickListener(view -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            BasePopupView productView = new ProductInfoPopup(getContext(), productDetail.dynamicFiledList);
            popupBuilder.asCustom(productView);
            productView.show();
        });
        img_shop_detail.setOnClickListener(view -> {

        });
        // Guests go to phone binding, a tap before loading does nothing, and otherwise the
        // presenter is asked to cancel or add the favourite, passing the opposite of the current
        // state as the state to reach.
        tv_collection.setOnClickListener(view -> {
            if (UserManager.getInstance().isLoggedIn()) {
                if (productDetail == null)
                    return;
                if (productDetail.isCollection) {
                    ProductInfoRequest productInfoRequest = new ProductInfoRequest();
                    productInfoRequest.id = productDetail.id;
                    presenter.cancelCollect(productInfoRequest, !productDetail.isCollection);
                } else {
                    ProductInfoListRequest listRequest = new ProductInfoListRequest(new ArrayList<>());
                    listRequest.idList.add(productDetail.id);
                    presenter.addCollect(listRequest, !productDetail.isCollection);
                }
            } else {
                UserManager.getInstance().bindPhone(this);
            }
        });
        // Each tab tap re-measures the sections, then scrolls so the section top lands just under
        // the title bar and navigation row, minus the status bar height.
        tv_navigation_info.setOnClickListener(view -> {
            updateSectionOffsets();
            sv_pro.scrollTo(0, infoSectionOffset - statusBarHeight);
        });
        tv_navigation_pinzhi.setOnClickListener(view -> {
            updateSectionOffsets();
            sv_pro.scrollTo(0, pinzhiSectionOffset - statusBarHeight);
        });
        tv_top_navigation_shop.setOnClickListener(view -> {
            updateSectionOffsets();
            sv_pro.scrollTo(0, shopSectionOffset - statusBarHeight);
        });
        tv_top_navigation_info.setOnClickListener(view -> {
            updateSectionOffsets();
            sv_pro.scrollTo(0, infoSectionOffset - statusBarHeight);
        });
        tv_top_navigation_pinzhi.setOnClickListener(view -> {
            updateSectionOffsets();
            sv_pro.scrollTo(0, pinzhiSectionOffset - statusBarHeight);
        });
        img_back.setOnClickListener(view -> {
            if (isAdPage)
                Navigator.openMain(getContext());
            else
                finish();
        });
        tv_back.setOnClickListener(view -> {
            if (isAdPage)
                Navigator.openMain(getContext());
            else
                finish();
        });
        // Trial orders need a logged-in user with both identity and company verification; if
        // either is missing a notice popup appears instead and the order screen is not opened.
        btn_trial.setOnClickListener(view -> {
            LoginUserInfo user = UserManager.getInstance().getUserInfo();
            if (UserManager.getInstance().isLoggedIn()) {
                if (!user.isIdAuthStatus() || !user.isCompanyAuth) {
                    XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                    popupBuilder.enableDrag(true);
                    BasePopupView trialView = new UnagurmentPopup(getContext(), "请先完成企业认证");
                    popupBuilder.asCustom(trialView);
                    trialView.show();
                    return;
                }

                Navigator.openTrialNormalOrder(getContext(), productDetail.shopId, productDetail.id, productDetail.shopName, productDetail.productName,
                        productDetail.trialImg, productDetail.trialSpec, productDetail.trialDesc);
            } else {
                UserManager.getInstance().bindPhone(this);
            }
        });
        layout_trial.setOnClickListener(view -> {
            LoginUserInfo user = UserManager.getInstance().getUserInfo();
            if (UserManager.getInstance().isLoggedIn()) {
                if (!user.isIdAuthStatus() || !user.isCompanyAuth) {
                    XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                    popupBuilder.enableDrag(true);
                    BasePopupView trialView = new UnagurmentPopup(getContext(), "请先完成企业认证");
                    popupBuilder.asCustom(trialView);
                    trialView.show();
                    return;
                }

                Navigator.openTrialNormalOrder(getContext(), productDetail.shopId, productDetail.id, productDetail.shopName, productDetail.productName,
                        productDetail.trialImg, productDetail.trialSpec, productDetail.trialDesc);
            } else {
                UserManager.getInstance().bindPhone(this);
            }
        });
        // Asks the presenter for the product's claimable coupons; showCouponPopup shows them or
        // reports that none are left.
        img_p_get_c.setOnClickListener(view -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(this);
                return;
            }
            presenter.loadProductCoupons(productDetail.id);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdPage)
            Navigator.openMain(getContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            int productId = intent.getIntExtra("product_id", 0);
            isTrial = intent.getBooleanExtra("is_trial", false);
            isAdPage = intent.getBooleanExtra("is_ad_page", false);
            // Only a positive id starts loading; 0 or a negative id shows an error toast, closes
            // the loading dialog and finishes the page.
            if (productId > 0) {
                presenter.loadProductDetail(productId);
            } else {
                ToastUtils.show("参数错误");
                loadingDialog.dismiss();
                finish();
            }
        }
        // The cart badge is bound to the cart button only outside trial mode, where the cart
        // button is visible.
        if (!isTrial) {
            int color = Color.parseColor("#D2000F");
            badgeView = createBadge(tv_cart, color);
        }
    }

    /**
     * Wraps the product's HTML fragment with a device-width viewport and a style that caps images
     * at 100% width, so wide images fit the web view; for example "<p>x</p>" ends up inside the
     * body tag.
     */
    private String buildHtml(String fragment) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" +
                fragment +
                "</body></html>";
    }

    /**
     * The buy bar and scroll view are shown either way; the content layout or the empty layout is
     * then chosen by the result.
     */
    public void showProduct(final ProductDetailResponse result) {
        layout_buy.setVisibility(View.VISIBLE);
        sv_pro.setVisibility(View.VISIBLE);
        // Only a non-null, on-shelf product is stored and bound; a null result or an off-shelf
        // product switches to the empty state.
        if (result != null && result.isOnshelf) {
            productDetail = result;
            bindProductInfo();
            rootStateLayout.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
        } else {
            rootStateLayout.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);

            // An off-shelf result can still carry alternative products, which fill the like
            // section on the empty page.
            if (result != null) {
                bindLikeProducts(result.removeProductList);
            }
            loadingDialog.dismiss();
        }
    }

    /**
     * Fills every section from productDetail; it must run after showProduct has stored a non-null
     * product, because nothing here checks for null.
     */
    public void bindProductInfo() {
        // Appends eight fixed attributes with ids -9 to -2 after the server's dynamic fields, so
        // the info popup lists them too; each call appends them again.
        productDetail.dynamicFiledList.add(new ProductDynamicFieldResponse(-9, "商品名称", productDetail.productName));
        productDetail.dynamicFiledList.add(new ProductDynamicFieldResponse(-8, "商品货号", productDetail.productCode));
        productDetail.dynamicFiledList.add(new ProductDynamicFieldResponse(-7, "品牌", productDetail.brand));
        productDetail.dynamicFiledList.add(new ProductDynamicFieldResponse(-6, "产品型号", productDetail.productModel));
        productDetail.dynamicFiledList.add(new ProductDynamicFieldResponse(-5, "是否危险化学品", productDetail.isChemical ? "是" : "否"));
        productDetail.dynamicFiledList.add(new ProductDynamicFieldResponse(-4, "产品用途", productDetail.productPurpose));
        productDetail.dynamicFiledList.add(new ProductDynamicFieldResponse(-3, "生成工艺", productDetail.craft));
        productDetail.dynamicFiledList.add(new ProductDynamicFieldResponse(-2, "产地", productDetail.originPlace));

        // Every banner item uses its own image as cover, except videos, which use the product's
        // main image; for three items where the second is a video, the covers become img,
        // productImg, img.
        for (int i = 0; i < productDetail.imgList.size(); i++) {
            productDetail.imgList.get(i).coverUrl = productDetail.imgList.get(i).img;

            if (productDetail.imgList.get(i).isVideo) {
                productDetail.imgList.get(i).coverUrl = productDetail.productImg;
            }
        }

        // Trial mode swaps the trade-introduction row for the trial-info row.
        if (isTrial) {
            layout_trial_info.setVisibility(View.VISIBLE);
            layout_intrduction.setVisibility(View.GONE);
        } else {
            layout_trial_info.setVisibility(View.GONE);
            layout_intrduction.setVisibility(View.VISIBLE);
        }

        RecyclerViewUtils.setLayoutManager(rc_banner, new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        ProductImageAdapter adapter = new ProductImageAdapter(productDetail.imgList);
        rc_banner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Only image items open the full-screen preview; video taps are left to the item's own
        // view.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            if (!data.isVideo) {
                previewPopup = new PhotoVideoPopup(getContext(), getSupportFragmentManager(), adapter.getDataList(), null, position + 1);
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.enableDrag(true);
                builder.isRequestFocus(true);
                builder.asCustom(previewPopup);
                previewPopup.show();
            }
        });

        snapHelper = new PagerSnapHelper();
        // A SnapHelper throws if the RecyclerView already has a fling listener, so clearing it
        // first lets attachToRecyclerView succeed even when the banner is bound again.
        rc_banner.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(rc_banner);

        // The counter starts at the first item and is updated by the scroll listener below, so
        // with five images it reads 1/5.
        bannerNum.setText("1/" + productDetail.imgList.size());

        rc_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The first visible item, counted from 1, gives the counter; when the snap settles
                // on index 2 of 5 it shows 3/5.
                int position = ((LinearLayoutManager) rc_banner.getLayoutManager()).findFirstVisibleItemPosition();
                bannerNum.setText((position + 1) + "/" + productDetail.imgList.size());
            }
        });

        rc_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // Video players are released as soon as a swipe starts settling on another
                        // page, so a video does not keep playing off screen.
                        Jzvd.releaseAllVideos();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The trial entry row shows only on a normal page for a product that allows trials.
        layout_trial.setVisibility(isTrial || !productDetail.canTrial ? View.GONE : View.VISIBLE);
        updateCollectionState(productDetail.isCollection);

        // shopType 1 shows the tag image and the self-operated badge; any other value shows the
        // third-party badge.
        img_m_tag.setVisibility(productDetail.shopType == 1 ? View.VISIBLE : View.GONE);

        tv_shop_own.setImageResource(productDetail.shopType == 1 ? R.mipmap.tag_self_operated : R.mipmap.tag_third_party);
        tv_product_hot.setVisibility(productDetail.isRecommend ? View.VISIBLE : View.GONE);
        tv_product_new.setVisibility(productDetail.isNew ? View.VISIBLE : View.GONE);

        tv_product_name.setText(productDetail.productName);
        tv_title_name.setText(productDetail.detailTitle);

        layout_pro_shop.setVisibility(View.VISIBLE);
        tv_top_navigation_shop.setVisibility(View.VISIBLE);
        tv_navigation_shop.setVisibility(View.VISIBLE);
        tv_pro_shop_name.setText(productDetail.shopName);
        tv_pro_shop_title.setText(productDetail.shopDesc);
        tv_pro_shop_num.setText(productDetail.shopProductCount + "件商品");
        GlideImageConfig.Builder configBuilder = GlideImageConfig.builder();
        configBuilder.url(productDetail.shopLogo);
        configBuilder.placeholder(R.mipmap.product_placeholder);
        configBuilder.errorPic(R.mipmap.product_placeholder);
        configBuilder.imageView(img_shop);
        imageLoader.loadImage(getContext(), configBuilder.build());

        // Each of "1", "2" and "3" in serverEnsure turns on its own service badge independently,
        // so a value holding "1" and "3" shows two badges.
        tv_server_bank.setVisibility(productDetail.serverEnsure.contains("1") ? View.VISIBLE : View.GONE);
        tv_server_baoyou.setVisibility(productDetail.serverEnsure.contains("2") ? View.VISIBLE : View.GONE);
        tv_server_pinzhi.setVisibility(productDetail.serverEnsure.contains("3") ? View.VISIBLE : View.GONE);

        // Trial mode hides price ladder, cart, buy and notice controls and leaves only the trial
        // button in the bottom bar.
        if (isTrial) {
            marketTextView.setVisibility(View.INVISIBLE);
            layout_server.setVisibility(View.GONE);
            tv_cart.setVisibility(View.GONE);
            rc_price.setVisibility(View.GONE);
            btn_buy.setVisibility(View.GONE);
            btn_add_cart.setVisibility(View.GONE);
            btn_notice.setVisibility(View.GONE);
            btn_trial.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        } else {
            // price and marketPrice are parsed with BigDecimal, so a value that is not a number
            // would throw here.
            if (new BigDecimal(productDetail.price).compareTo(new BigDecimal(0)) > 0) {
                // The price is printed with two decimals in US format, so the decimal point is
                // always "." before NumberFormatUtil sees it.
                String actualPrice = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(productDetail.price)));
                this.actualPrice.setText("￥");
                // The text before the first "." goes to the large price view and the rest, dot
                // included, to the small one; for a formatted "12.50" that is "12" and ".50".
                actualPriceTextView.setText(actualPrice.substring(0, actualPrice.indexOf(".")));
                actualFenTextView.setText(actualPrice.substring(actualPrice.indexOf(".")));
                unitTextView.setText(productDetail.unit);

                if (new BigDecimal(productDetail.marketPrice).compareTo(new BigDecimal(0)) > 0) {
                    marketTextView.setText("市场价￥" + NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(productDetail.marketPrice))) + "/" + productDetail.unit);
                } else {
                    marketTextView.setVisibility(View.INVISIBLE);
                }

                img_ask_price.setVisibility(View.GONE);
                actualPriceLinearLayout.setVisibility(View.VISIBLE);

                // priceType 1 shows the unit, its tag and a positive market price; other types
                // hide all three, and the market price stays invisible rather than gone when it is
                // zero.
                if (productDetail.priceType == 1) {
                    tv_unit_tag.setVisibility(View.VISIBLE);
                    unitTextView.setVisibility(View.VISIBLE);
                    if (new BigDecimal(productDetail.marketPrice).compareTo(new BigDecimal(0)) > 0) {
                        marketTextView.setVisibility(View.VISIBLE);
                    } else {
                        marketTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_unit_tag.setVisibility(View.GONE);
                    unitTextView.setVisibility(View.GONE);
                    marketTextView.setVisibility(View.GONE);
                }
            } else {
                // A zero or negative price hides the price block and shows the ask-price icon,
                // which leads to customer service.
                img_ask_price.setVisibility(View.VISIBLE);
                actualPriceLinearLayout.setVisibility(View.GONE);
            }

            tv_empty.setVisibility(View.VISIBLE);
            tv_cart.setVisibility(View.VISIBLE);
            // Tiered prices are shown in a three-column grid only when the product has a ladder.
            rc_price.setVisibility(productDetail.isLadder ? View.VISIBLE : View.GONE);
            if (productDetail.isLadder) {
                rc_price.setNestedScrollingEnabled(false);
                RecyclerViewUtils.setLayoutManager(rc_price, new GridLayoutManager(getContext(), 3));
                RecyclerView.Adapter<BaseHolder<ProductLadderResponse>> ladderAdapter = new LadderPriceAdapter(productDetail.ladderList);
                rc_price.setAdapter(ladderAdapter);
                ladderAdapter.notifyDataSetChanged();
            }
            // A sold-out product swaps buy and add-to-cart for the arrival-notice button.
            if (productDetail.isOutSell) {
                btn_buy.setVisibility(View.GONE);
                btn_add_cart.setVisibility(View.GONE);
                btn_notice.setVisibility(View.VISIBLE);
            } else {
                btn_buy.setVisibility(View.VISIBLE);
                btn_add_cart.setVisibility(View.VISIBLE);
                btn_notice.setVisibility(View.GONE);
            }
        }

        wv_pro_detail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ViewGroup.LayoutParams params = wv_pro_detail.getLayoutParams();
                // Resetting the height to wrap content on each page start lets the web view grow
                // with the HTML inside the scroll view.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wv_pro_detail.setLayoutParams(params);
            }
        });
        //调用loadData方法
        wv_pro_detail.loadDataWithBaseURL(null, buildHtml(productDetail.mobileDetail), "text/html", "utf-8", null);

        // With files, a four-column grid opens each file in the PDF viewer; without them the
        // section and both of its tabs are hidden, which the scroll listener's visibility check
        // relies on.
        if (!productDetail.productFileList.isEmpty()) {
            rc_pinzhi.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_pinzhi, new GridLayoutManager(getContext(), 4));
            FileAdapter fileAdapter = new FileAdapter(productDetail.productFileList);
            rc_pinzhi.setAdapter(fileAdapter);
            fileAdapter.notifyDataSetChanged();
            fileAdapter.setOnItemClickListener((view, viewType, data, position) -> {
                Navigator.openColorPdfWeb(getContext(), data.url, data.fileName);
            });
        } else {
            layout_pro_pinzhi.setVisibility(View.GONE);
            tv_navigation_pinzhi.setVisibility(View.GONE);
            tv_top_navigation_pinzhi.setVisibility(View.GONE);
        }

        // Related goods use a two-column staggered grid, and a tap opens another detail page for
        // that product.
        if (!productDetail.relationProductList.isEmpty()) {
            layout_pro_relation.setVisibility(View.VISIBLE);
            rc_relation.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_relation, new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL));
            RelationGoodsAdapter relationAdapter = new RelationGoodsAdapter(productDetail.relationProductList);
            rc_relation.setAdapter(relationAdapter);
            relationAdapter.notifyDataSetChanged();
            relationAdapter.setOnItemClickListener((view, viewType, data, position) -> {
                Navigator.openProductDetail(getContext(), data.id, false);
            });
        } else {
            layout_pro_relation.setVisibility(View.GONE);
        }

        if (!productDetail.qaList.isEmpty()) {
            layout_pro_qa.setVisibility(View.VISIBLE);
            rc_qa.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_qa, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // subList is given an end of 2 when there are two or more entries, else 1, so a list
            // of five shows two and a list of one shows one; the enclosing check keeps the list
            // non-empty here.
            RecyclerView.Adapter<BaseHolder<QaModel>> qaAdapter = new QaAdapter(productDetail.qaList.size() > 1 ? productDetail.qaList.subList(0, 2) : productDetail.qaList.subList(0, 1));
            rc_qa.setAdapter(qaAdapter);
            qaAdapter.notifyDataSetChanged();
        } else {
            layout_pro_qa.setVisibility(View.GONE);
        }

        // The coupon row shows the claimable count only when it is above zero; onCouponClaimed
        // lowers it later.
        if (productDetail.couponNums > 0) {
            lin_p_c.setVisibility(View.VISIBLE);
            tv_p_c_num.setText(String.valueOf(productDetail.couponNums));
        } else {
            lin_p_c.setVisibility(View.GONE);
        }

        // getTop values come from the last layout pass, so offsets are measured again 100 ms
        // later, after the newly bound views have been laid out.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSectionOffsets();
            }
        }, 100);
    }

    /**
     * Fills the like section on the empty page; a null or empty list hides it.
     */
    private void bindLikeProducts(List<PageProductResponse> result) {
        if (result != null && !result.isEmpty()) {
            layout_like.setVisibility(View.VISIBLE);
            rc_like.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_like, new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL));
            LikeGoodsAdapter likeGoodsAdapter = new LikeGoodsAdapter(result);
            rc_like.setAdapter(likeGoodsAdapter);
            likeGoodsAdapter.notifyDataSetChanged();
            likeGoodsAdapter.setOnItemClickListener((view, viewType, data, position) -> {
                Navigator.openProductDetail(getContext(), data.id, false);
            });
        } else {
            layout_like.setVisibility(View.GONE);
        }
    }

    /**
     * Converts view positions to scroll targets; for example, detail top 2000, title height 150
     * and navigation row height 100 give infoSectionOffset 1750, and a tab tap with a 60 px status
     * bar scrolls to 1690.
     */
    private void updateSectionOffsets() {
        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        titleHeight = layout_title.getHeight();
        infoNavigationHeight = layout_pro_info_navigation.getHeight();
        int navigationHeight = layout_top_navigation.getHeight();
        // The threshold subtracts only the title height, because it marks where the inline
        // navigation row itself reaches the title bar.
        topNavigationThreshold = layout_pro_info_navigation.getTop() - titleHeight;
        shopSectionOffset = layout_pro_shop.getTop() - titleHeight - infoNavigationHeight;
        infoSectionOffset = layout_pro_detail.getTop() - titleHeight - infoNavigationHeight;
        pinzhiSectionOffset = layout_pro_pinzhi.getTop() - titleHeight - infoNavigationHeight;
    }

    /**
     * Stores the new state on productDetail and redraws the icon, text and colour, so it must not
     * be called before a product is loaded.
     */
    public void updateCollectionState(boolean isCollection) {
        productDetail.isCollection = isCollection;
        tv_collection.setCompoundDrawablesWithIntrinsicBounds(0, productDetail.isCollection ? R.mipmap.ic_collect_selected
                : R.mipmap.ic_collect_normal, 0, 0);
        tv_collection.setText(productDetail.isCollection ? "已收藏" : "收藏");
        tv_collection.setTextColor(Color.parseColor(productDetail.isCollection ? "#C2C6C5" : "#3C3E40"));
    }

    /**
     * The message is ignored; the same loading dialog is shown each time.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;

        if (UserManager.getInstance().isLoggedIn() && !isTrial) {
            presenter.loadCartCount();
        }
    }

    @Override
    public ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    /**
     * Shows the existing coupon popup again and replaces its coupons; if no coupon popup was ever
     * created this does nothing.
     */
    public void refreshCouponPopup(List<CouponResponse> coupons) {
        BasePopupView couponView = couponCenterPopup;
        if (couponView != null) {
            couponView.show();
            couponCenterPopup.setCoupons(coupons);
        }
    }

    /**
     * An empty or null list also hides the coupon row, since nothing is left to claim; otherwise a
     * new coupon popup replaces the stored one.
     */
    public void showCouponPopup(final List<CouponResponse> coupons) {
        if (coupons == null || coupons.isEmpty()) {
            ToastUtils.show("暂无可领取优惠券");
            lin_p_c.setVisibility(View.GONE);
        } else {
            couponCenterPopup = new CouponCenterPopup(getContext(), coupons);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.asCustom(couponCenterPopup);
            couponCenterPopup.show();
        }
    }

    /**
     * Sets the cart badge number; badgeView exists only outside trial mode.
     */
    public void setLoadingProgress(int progress) {
        badgeView.setBadgeNumber(progress);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Claim requests from the coupon popup reach the presenter only while this page is in the
     * foreground.
     */
    @Subscriber
    public void onGetCouponEvent(GetCouponEvent event) {
        if (!isResumed)
            return;
        presenter.receiveCoupon(event.couponId);
    }

    /**
     * Refreshes the coupon in the open popup when its deadline event arrives, again only while
     * resumed.
     */
    @Subscriber
    public void onDeadlineCouponEvent(DeadlineCouponEvent event) {
        if (!isResumed)
            return;
        if (couponCenterPopup != null) {
            couponCenterPopup.refreshCoupon(event.couponId);
        }
    }

    /**
     * After a claim, coupons are reloaded, the popup entry is marked, and the local count drops by
     * one; for example 3 becomes 2 and stays visible, while 1 becomes 0 and hides the row.
     */
    public void onCouponClaimed(Integer couponId) {
        presenter.loadCouponsForDisplay(productDetail.id);
        if (couponCenterPopup != null) {
            couponCenterPopup.markUsed(couponId);
        }
        productDetail.couponNums = productDetail.couponNums - 1;
        if (productDetail.couponNums > 0) {
            lin_p_c.setVisibility(View.VISIBLE);
            tv_p_c_num.setText(String.valueOf(productDetail.couponNums));
        } else {
            lin_p_c.setVisibility(View.GONE);
        }
    }

    @Subscriber
    public void onNoticeCouponEvent(NoticeCouponEvent event) {
        if (!isResumed)
            return;
        if (couponCenterPopup != null) {
            couponCenterPopup.dismiss();
        }

        CouponNotePopup noteView = new CouponNotePopup(getContext(), event.couponId);
        noteView.setCouponNote(this::submitNote);
        XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
        popupBuilder.enableDrag(true);
        popupBuilder.asCustom(noteView);
        noteView.show();
    }

    /**
     * Marks the coupon with the given id as expired in the open popup, if one exists.
     */
    public void onCouponStateChanged(Integer id) {
        if (couponCenterPopup != null) {
            couponCenterPopup.markExpired(id);
        }
    }

    /**
     * Builds a badge in the given colour with white 11 sp text pinned to the top end corner of the
     * target view.
     */
    private Badge createBadge(View target, int color) {
        Badge badge = new QBadgeView(getContext())
                .bindTarget(target)
                .setBadgeBackgroundColor(color)
                .setBadgeTextColor(Color.WHITE)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextSize(11.0F, true);
        return badge;
    }

    @Override
    public void onSpecSelected(Integer specId, Integer num) {
        if (UserManager.getInstance().getUserInfo() == null) {
            UserManager.getInstance().bindPhone(this);
            return;
        }
        if (buyType == 0) {
            presenter.addToCart(productDetail.id, specId, num);
        } else {
            SubmitOrderRequest orderRequest = new SubmitOrderRequest();
            orderRequest.productList = new ArrayList<>();
            SubmitOrderProductModel productModel = new SubmitOrderProductModel();
            productModel.productCount = num;
            productModel.productId = productDetail.id;
            productModel.productSpecificationsId = specId;
            orderRequest.productList.add(productModel);
            orderRequest.invoice = new AddInvoiceRequest();
            Navigator.openNormalOrder(getContext(), orderRequest);
        }
    }

    @Subscriber
    public void onProductCartOrder(ProductCartOrderEvent event) {
        if (!productDetail.productSign.equals(event.productSign))
            return;
        if (buyType == 0) {
            presenter.addToCart(productDetail.id, event.productSpecificationsId, event.productCount);
        } else {
            SubmitOrderRequest orderRequest = new SubmitOrderRequest();
            orderRequest.productList = new ArrayList<>();
            SubmitOrderProductModel productModel = new SubmitOrderProductModel();
            productModel.productCount = event.productCount;
            productModel.productId = productDetail.id;
            productModel.productSpecificationsId = event.productSpecificationsId;
            orderRequest.productList.add(productModel);
            orderRequest.invoice = new AddInvoiceRequest();
            Navigator.openNormalOrder(getContext(), orderRequest);
        }
    }

    public void openCustomerService(QidianInfoResponse data) {
        // Only a non-empty URL with the fixed https prefix opens the web chat; anything else falls
        // back to the QR code and hotline popup with the same empty check as the click handlers.
        if (data != null && !TextUtils.isEmpty(data.url) && data.url.startsWith("https://wpa1.qq.com")) {
            Navigator.openQdWeb(getContext(), data.url, productDetail.shopId, productDetail.shopName);
        } else {
            if (TextUtils.isEmpty(productDetail.qrCode) && TextUtils.isEmpty(productDetail.serviceHotline)) {
                ToastUtils.show("暂无客服信息");
                return;
            }
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);

            BasePopupView kefuView = new KefuPopup(getContext(), this, productDetail.qrCode, productDetail.serviceHotline, productDetail.serviceTime);
            popupBuilder.asCustom(kefuView);
            kefuView.show();
        }
    }

    /**
     * Price results for a spec reach the spec popup only if it has been created.
     */
    public void updateSpecPrice(ProductPriceResponse result) {
        if (specPopup != null) {
            specPopup.updatePrice(result);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        Jzvd.releaseAllVideos();
    }

    @Subscriber
    public void onPopupDismissEvent(PopupDismissEvent event) {
        if (photoPopup != null)
            photoPopup.dismiss();
        if (previewPopup != null)
            previewPopup.dismiss();
    }

    @Subscriber
    public void onProductPriceRequestEvent(ProductPriceRequestEvent event) {
        presenter.loadSpecPrice(event.productSpecificationsId, event.productId, event.productCount);
    }

    @Subscriber
    public void onHideKeywordEvent(HideKeywordEvent event) {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (photoPopup != null)
            photoPopup.dismiss();
        if (previewPopup != null)
            previewPopup.dismiss();
    }

    @Override
    public void submitNote(Integer couponId, String phone) {
        presenter.subscribeCouponNotice(couponId, phone);
    }

    /**
     * Returns the activity itself, which every popup, navigation call and image load in this class
     * uses as its Context.
     */
    public Context getContext() {
        return this;
    }
}

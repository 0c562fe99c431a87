/*
 * Shows one coupon, picked by the couponId query parameter of the intent's data URI, and lets the
 * user claim it or go and use it. initData parses the id, and onResume asks CouponDetailPresenter
 * for the details each time the screen comes to the front. bindCoupon stores the result in coupon,
 * fills the views, and sets the main button's text and background from the draw, usage, stock,
 * membership, expiry and platform fields. The button's click handler checks those same fields
 * again before it claims the coupon or navigates. After a successful claim the details are loaded
 * again, and both back paths open the main screen at index 0.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.core.view.CouponDetailView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.presenter.CouponDetailPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;

public class CouponDetailActivity extends LoadingMvpActivity<CouponDetailPresenter> implements CouponDetailView {

    @BindView(R.id.img_toolbar_left)    ImageView                   img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)    AppCompatTextView           tv_toolbar_title;
    @BindView(R.id.layout_shop)         RelativeLayout              layout_shop;
    @BindView(R.id.img_shop)            QMUIRadiusImageView2        img_shop;
    @BindView(R.id.tv_pro_shop_name)    AppCompatTextView           tv_pro_shop_name;
    @BindView(R.id.tv_pro_shop_title)   AppCompatTextView           tv_pro_shop_title;
    @BindView(R.id.tv_amount)           AppCompatTextView           tv_amount;
    @BindView(R.id.tv_amount_fen)       AppCompatTextView           tv_amount_fen;
    @BindView(R.id.tv_man)              AppCompatTextView           tv_man;
    @BindView(R.id.tv_coupon_type)      AppCompatTextView           tv_coupon_type;
    @BindView(R.id.tv_limit_shop)       AppCompatTextView           tv_limit_shop;
    @BindView(R.id.tv_platform)         AppCompatTextView           tv_platform;
    @BindView(R.id.tv_enable_time)      AppCompatTextView           tv_enable_time;
    @BindView(R.id.tv_disc)             AppCompatTextView           tv_disc;
    @BindView(R.id.tv_sure)             AppCompatButton             tv_sure;
    @BindView(R.id.tv_my_soupon)        AppCompatButton             tv_my_soupon;
    @BindView(R.id.img_get_status)      AppCompatImageView          img_get_status;

    /**
     * couponId is parsed in initData and reused by onResume and onReceiveSuccess; coupon stays
     * null until the first bindCoupon, and every click handler returns early while it is null.
     */
    private Integer couponId;
    private CouponResponse coupon;

    // QMUITipDialog
    private QMUITipDialog progressDialog;

    /**
     * Taken from the app component in initView and used by bindCoupon to load the shop logo.
     */
    private ImageLoader imageLoader;

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_coupon_detail;
    }

    /**
     * initialize some views, event and listener
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        // A loading dialog that cannot be cancelled, so the user cannot dismiss it while a request
        // is running; showLoading and hideLoading toggle it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

        tv_toolbar_title.setText("优惠券领取");
        img_toolbar_left.setImageResource(R.mipmap.icon_back);
        // Back does not just finish: it opens the main screen at tab index 0, and onBackPressed
        // does the same.
        img_toolbar_left.setOnClickListener(v -> {
            Navigator.openMainAtIndex(getContext(), 0);
        });

        // The checks run in a fixed order: coupon loaded, not used, not expired (tagType 3), then
        // a branch on whether it has been drawn.
        tv_sure.setOnClickListener(v -> {

            if(coupon == null)
                return;

            if(!TextUtils.isEmpty(coupon.usedTime))
                return;

            if(coupon.tagType == 3){
                ToastUtils.show("已过期");
                return;
            }

            if(TextUtils.isEmpty(coupon.drawTime)){

                // The coupon is out of stock once getCount reaches totalCount, e.g. totalCount 100
                // and getCount 100, and the tap returns without a message.
                if(coupon.totalCount <= coupon.getCount)
                    return;

                // validityMemberType 1 lets anyone claim; any other value needs isLimitMember,
                // otherwise a toast shows validityMemberTypeName.
                if(coupon.validityMemberType != 1 && !coupon.isLimitMember) {
                    ToastUtils.show("需 " + coupon.validityMemberTypeName + " 才可领取");
                    return;
                }

                presenter.receiveCoupon(coupon.id);

            }else {

                if(!TextUtils.isEmpty(coupon.usedTime))
                    return;

                // An empty platformLimit means no restriction; otherwise it must contain the
                // substring "2", so "1,2" passes and "1,3" shows the toast.
                if(!TextUtils.isEmpty(coupon.platformLimit)){
                    if(!coupon.platformLimit.contains("2")){
                        ToastUtils.show("该优惠券不能在APP端使用");
                        return;
                    }
                }

                // A null productId opens the coupon's product list by coupon.couponId; otherwise
                // it opens that one product.
                if(coupon.productId == null){
                    Navigator.openCouponProduct(getContext(), coupon.couponId);
                }
                else {
                    Navigator.openProductDetail(getContext(), coupon.productId, false);
                }
            }
        });

        tv_my_soupon.setOnClickListener(v -> {
            if(coupon == null)
                return;

            // Viewing "my coupons" needs a login; without one the login screen opens with
            // clear-top and the page is not shown.
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().launchLoginClearTop(getContext());
                return;
            }
            Navigator.openMyCoupon(getContext());
        });

        layout_shop.setOnClickListener(v -> {
            if(coupon == null)
                return;
            Navigator.openShopDetail(getContext(), coupon.shopId);
        });
    }

    /**
     * Reloads with the couponId field rather than the parameter, so bindCoupon redraws the button
     * in its drawn state.
     */
    public void onReceiveSuccess(Integer couponId) {
        ToastUtils.show("领取成功");
        presenter.loadCouponDetail(this.couponId);
    }

    @Override
    public void onBackPressed() {
        Navigator.openMainAtIndex(getContext(), 0);
    }

    /**
     * Reloads on every resume, so coming back from login, product or coupon pages shows the
     * current claim and usage state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadCouponDetail(couponId);
    }

    @Override
    public void initData(Bundle owner) {
        super.initData(owner);
        // getData and the couponId parameter must be present; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException, and 0 shows a toast and finishes.
        String id = getIntent().getData().getQueryParameter("couponId");
        couponId = Integer.valueOf(id);
        if(couponId == 0){
            ToastUtils.show("数据错误");
            finish();
        }
    }

    /**
     * errorMsg is not shown; the dialog always uses the tip word set in initView.
     */
    @Override
    public void showLoading(String errorMsg) {
        progressDialog.show();
    }

    @Override
    public void hideLoading(){
        progressDialog.dismiss();
    }

    @Override
    public CouponDetailPresenter createPresenter() {
        return new CouponDetailPresenter(this);
    }

    @Override
    public void bindCoupon(CouponResponse couponResponse) {
        coupon = couponResponse;

        tv_pro_shop_name.setText(couponResponse.shopName);
        tv_pro_shop_title.setText(couponResponse.shopDesc);
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .url(couponResponse.shopLogo)
                .placeholder(R.mipmap.default_shop_icon2)
                .errorPic(R.mipmap.default_shop_icon2)
                .imageView(img_shop)
                .build());

        // Splits the amount at the first dot, e.g. "12.50" gives "12" and ".50" (the dot stays in
        // the second view), and "20" gives "20" and an empty string.
        if(couponResponse.showAmount.contains(".")){
            tv_amount.setText(couponResponse.showAmount.substring(0, couponResponse.showAmount.indexOf(".")));
            tv_amount_fen.setText(couponResponse.showAmount.substring(couponResponse.showAmount.indexOf(".")));
        }else {
            tv_amount.setText(couponResponse.showAmount);
            tv_amount_fen.setText("");
        }
        tv_man.setText(couponResponse.showOrderAmountLimit);
        tv_coupon_type.setText(couponResponse.couponTypeName);
        tv_limit_shop.setText("• 限店铺：" + couponResponse.shopName);
        tv_platform.setText("• 使用范围：" + couponResponse.platformLimitDesc);
        tv_disc.setText("• 详细说明：" + couponResponse.couponDesc);
        tv_enable_time.setText("• " + couponResponse.drawTimeRange);

        // Matches the click handler. If the coupon is not drawn and stock remains, type 1 gets
        // text and btn_conner_22, while member-only coupons change only the background and keep
        // the button's previous text. Out of stock sets its text and btn_conner_21, and tagType 3
        // then forces btn_conner_21.
        if(TextUtils.isEmpty(couponResponse.drawTime)){ // 未领取
            if(couponResponse.totalCount > couponResponse.getCount){
                if(couponResponse.validityMemberType == 1){
                    tv_sure.setText("立即领取");
                    tv_sure.setBackgroundResource(R.drawable.btn_conner_22);
                }
                else {
                    if(couponResponse.isLimitMember){ // 是指定 会员
                        tv_sure.setBackgroundResource(R.drawable.btn_conner_22);
                    }
                    else {
                        tv_sure.setBackgroundResource(R.drawable.btn_conner_21);
                    }
                }
            }
            else {
                tv_sure.setText("已抢光");
                tv_sure.setBackgroundResource(R.drawable.btn_conner_21);
            }

            if(couponResponse.tagType == 3){ // 已过期
                tv_sure.setBackgroundResource(R.drawable.btn_conner_21);
            }
        }
        else { // 已领取
            // If the coupon is drawn but not used, btn_conner_22 is the default, and btn_conner_21
            // is used when it is expired or platformLimit is non-empty without "2". A used coupon
            // always gets btn_conner_21.
            if(TextUtils.isEmpty(couponResponse.usedTime)){ // 未使用
                tv_sure.setText("立即使用");
                if(couponResponse.tagType == 3){ // 已过期
                    tv_sure.setBackgroundResource(R.drawable.btn_conner_21);
                }
                else {
                    tv_sure.setBackgroundResource(R.drawable.btn_conner_22);
                    if(!TextUtils.isEmpty(couponResponse.platformLimit)){
                        if(!couponResponse.platformLimit.contains("2")){
                            tv_sure.setBackgroundResource(R.drawable.btn_conner_21);
                        }
                    }
                }
            }
            else { // 已使用
                tv_sure.setText("已使用");
                tv_sure.setBackgroundResource(R.drawable.btn_conner_21);
            }
        }

        // The badge is hidden for tagType 0 and 3 (INVISIBLE keeps its space). Values 1 and 2 show
        // different icons, and any other value leaves the badge as the last bind left it.
        switch (couponResponse.tagType){
            case 0:
            case 3:
                img_get_status.setVisibility(View.INVISIBLE);
                break;
            case 1:
                img_get_status.setVisibility(View.VISIBLE);
                img_get_status.setImageResource(R.mipmap.icon_expired);
                break;
            case 2:
                img_get_status.setVisibility(View.VISIBLE);
                img_get_status.setImageResource(R.mipmap.icon_used);
                break;
        }
    }

    /**
     * Returns the activity itself, which the navigation, login and image-loading calls above use
     * as their context.
     */
    public Context getContext() {
        return this;
    }
}

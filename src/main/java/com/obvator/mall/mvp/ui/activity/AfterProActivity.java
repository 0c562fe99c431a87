/*
 * Shows one after-sales product, taken from the "product_order" intent extra, and lets the user
 * pick a return, exchange or repair service for it. initView reads the product and fills the shop,
 * goods, price and memo views. initData styles the system bars, builds the loading dialog and
 * wires click handlers; these read the product field only when clicked. The toolbar's right button
 * asks AfterProPresenter for customer-service info, and openCustomerService turns such a response
 * into a web chat or a contact popup. The screen finishes itself when an AfterSuccessEvent is
 * delivered to it.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.mvp.model.event.AfterSuccessEvent;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.popupwindo.ShowGoodsMemoPopup;
import com.obvator.mall.mvp.presenter.AfterProPresenter;

import org.simple.eventbus.Subscriber;

/**
 * 选择服务类型
 */

public class AfterProActivity extends LoadingMvpActivity<AfterProPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.shopTextView)
    AppCompatTextView shopTextView;
    @BindView(R.id.goodsImageView)
    AppCompatImageView goodsImageView;
    @BindView(R.id.goodsDescTextView)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.goodsSpcTextView)
    AppCompatTextView goodsSpcTextView;
    @BindView(R.id.goodsNumTextView)
    AppCompatTextView goodsNumTextView;
    @BindView(R.id.actualPriceTextView_t)
    AppCompatTextView actualPriceTextView_t;
    @BindView(R.id.actualFenTextView_t)
    AppCompatTextView actualFenTextView_t;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.goodsmark)
    AppCompatTextView goodsmark;

    @BindView(R.id.layout_after_back)
    LinearLayout layout_after_back;
    @BindView(R.id.layout_after_exchange)
    LinearLayout layout_after_exchange;
    @BindView(R.id.layout_after_repair)
    LinearLayout layout_after_repair;

    @BindView(R.id.layout_trial_order)
    LinearLayout layout_trial_order;


    private ImageLoader imageLoader;
    /**
     * Loading dialog built in initData; showLoading and hideLoading dereference it, so they must
     * not run before initData has built it.
     */
    private QMUITipDialog progressDialog;
    /**
     * Set in initView from the "product_order" extra and read by every click handler and by
     * openCustomerService at the moment they run, so they all see the same product.
     */
    public AftersalesProductResponse product;


    /**
     * When an AfterSuccessEvent is delivered, such as the one AfterSuccessActivity posts from
     * either of its buttons, this screen closes as well.
     */
    @Subscriber
    public void afterSuccessEventResult(AfterSuccessEvent afterSuccessEvent){
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Dark status-bar text and a fixed navigation-bar color; keyboardEnable(false) leaves
        // keyboard handling out of the immersion setup.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        QMUITipDialog.Builder builder2 = new QMUITipDialog.Builder(this);
        builder2.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder2.setTipWord("请稍候...");
        progressDialog = builder2.create();
        // Not cancelable, so back or an outside tap cannot dismiss it; only hideLoading closes it.
        progressDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("选择服务类型");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_service,0,0,0);
        // The codes 1, 2 and 3 passed for the back, exchange and repair rows are the same values
        // AfterSuccessActivity accepts as APPLY_TYPE.
        layout_after_back.setOnClickListener(v -> Navigator.openAfterReturn(AfterProActivity.this, product, 1));
        layout_after_exchange.setOnClickListener(v -> Navigator.openAfterReturn(AfterProActivity.this, product, 2));
        layout_after_repair.setOnClickListener(v -> Navigator.openAfterReturn(AfterProActivity.this, product, 3));

        //打开客服聊天
        tv_toolbar_right.setOnClickListener(v ->{
            // Reads shopId and productId at click time, so the request uses whatever product
            // initView stored; the constant 1 is passed to the presenter unchanged.
            presenter.loadQidianInfo(product.shopId,product.productId,1);
        });

        // 备注内容

        goodsmark.setOnClickListener(v -> {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.enableDrag(true)
                    .isRequestFocus(true);
            // The popup gets product.memo as it stands; goodsmark is only made visible when memo
            // is non-empty, so this click normally has text to show.
            BasePopupView centerPopupView = new ShowGoodsMemoPopup(AfterProActivity.this, product.memo);
            builder.asCustom(centerPopupView);
            centerPopupView.show();
        });
        //跳入店铺详情
        shopTextView.setOnClickListener(v -> {
            Navigator.openShopDetail(this, product.shopId);
        });

        layout_trial_order.setOnClickListener(v->{
            Navigator.openProductDetail(this, product.productId, false);
        });
    }

    /**
     * The message argument is not used; the dialog always shows the fixed tip word set in
     * initData.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The loader must be fetched before loadImage below uses it.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        Intent intent = getIntent();
        product = (AftersalesProductResponse) intent.getSerializableExtra("product_order");
        // Without the extra the screen shows a toast and finishes; the return skips all view
        // filling, which would otherwise dereference the null product.
        if (product == null) {
            ToastUtils.show("参数错误");
            finish();
            return;
        }
        shopTextView.setText(product.shopName);
        goodsDescTextView.setText(product.productName);
        goodsSpcTextView.setText(product.specification);
        // For productCount 3 this shows "×3".
        goodsNumTextView.setText("×" + product.productCount);

        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.imageView(goodsImageView);
        builder.url(product.productImg);
        imageLoader.loadImage(this, builder.build());

        actualPrice.setText("￥");
        // The price is split into a whole part and a fraction part: a null or empty price shows
        // "0" and ".00", and a price without a dot such as "12" shows "12" and ".00".
        if (TextUtils.isEmpty(product.specificationPrice)) {
            actualPriceTextView.setText("0");
            actualFenTextView.setText(".00");
        } else if (product.specificationPrice.indexOf(".") < 0) {
            actualPriceTextView.setText(product.specificationPrice);
            actualFenTextView.setText(".00");
        } else {
            // Splits at the first '.', for example "12.50" gives "12" and ".50".
            actualPriceTextView.setText(product.specificationPrice.substring(0, product.specificationPrice.indexOf(".")));
            actualFenTextView.setText(product.specificationPrice.substring(product.specificationPrice.indexOf(".")));
        }
        // Splits totalAmount at its first dot the same way, for example "99.90" gives "99" and
        // ".90"; there is no empty or dot-less branch here, so totalAmount is expected to be
        // non-null and to contain a dot.
        actualPriceTextView_t.setText((product.totalAmount.substring(0, product.totalAmount.indexOf("."))));
        actualFenTextView_t.setText((product.totalAmount.substring(product.totalAmount.indexOf("."))));

        // Only ever made visible here, never hidden, so with an empty memo the visibility given by
        // the layout stays.
        if (!TextUtils.isEmpty(product.memo)) {
            goodsmark.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_after_pro;
    }

    public boolean useImmersion() {
        return true;
    }

    public Context getContext() {
        return AfterProActivity.this;
    }

    @Override
    public AfterProPresenter createPresenter() {
        // The presenter receives this activity as its view.
        return new AfterProPresenter(this);
    }

    /**
     * Chooses between a web chat and the product's own contact data; it reads the product field,
     * so it relies on initView having stored one.
     */
    public void openCustomerService(QidianInfoResponse response) {

        // Web chat is used only when the response is non-null and its url is non-empty and starts
        // with the fixed https prefix checked here; any other response, including null, falls back
        // to the product's contact data.
        if (response != null && !TextUtils.isEmpty(response.url) && response.url.startsWith("https://wpa1.qq.com")) {
            Navigator.openQdWeb(getContext(), response.url, product.shopId, product.shopName);
        }else{
            // The fallback popup needs at least one of qrCode or serviceHotline; with both empty
            // only a toast appears.
            if (TextUtils.isEmpty(product.qrCode) && TextUtils.isEmpty(product.serviceHotline)) {
                ToastUtils.show("暂无客服信息");
            } else {
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.enableDrag(true)
                        .isRequestFocus(true);
                BasePopupView popupView = new KefuPopup(getContext(), this, product.qrCode, product.serviceHotline, product.serviceTime);
                builder.asCustom(popupView);
                popupView.show();
            }
        }
    }
}

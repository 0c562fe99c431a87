/*
 * Shows shipment tracking for one order. The order number and product image URL come from the
 * Intent, and the image is loaded into the header. The presenter is then asked to load the
 * logistics for that order number. showLogistics fills in the carrier name, the tracking number
 * and a vertical list of tracking entries. initData uses imageLoader, which only initView assigns,
 * so initView must run before initData.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.ExpressAdapter;
import com.obvator.mall.mvp.model.entity.order.LogisticsModel;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;
import com.obvator.mall.mvp.presenter.ExpressDetailPresenter;
import com.obvator.mall.widget.list.BaseHolder;

public class ExpressDetailActivity extends BaseMvpActivity<ExpressDetailPresenter> implements ProgressView  {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_express_title)
    AppCompatTextView tv_express_title;
    @BindView(R.id.tv_express_no)
    AppCompatTextView tv_express_no;
    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;
    @BindView(R.id.img_product)
    QMUIRadiusImageView2 img_product;
    @BindView(R.id.rc_express)
    RecyclerView rc_express;
    private QMUITipDialog loadingDialog;
    private ImageLoader imageLoader;
    /**
     * Order number taken from the Intent. It must be non-empty, or the screen closes in initData.
     */
    public String orderNo;

    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        String productImg = intent.getStringExtra("product_img");
        // Only the order number is checked. The image URL is passed on as read, even when it is
        // null.
        if (TextUtils.isEmpty(orderNo)){
            ToastUtils.show("订单号错误");
            finish();
            return;
        }
        GlideImageConfig.Builder configBuilder = GlideImageConfig.builder();
        configBuilder.url(productImg);
        configBuilder.imageView(img_product);
        imageLoader.loadImage(getContext(), configBuilder.build());
        presenter.loadLogistics(orderNo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // tv_view is resized to the status bar's height, acting as a spacer under the status bar.
        // The bar uses light icons because statusBarDarkFont is false.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height=statusBarHeight;
        tv_view.setLayoutParams(layoutParams);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false).navigationBarColor(R.color.colorNavigationBar).init();
        QMUITipDialog.Builder builder1 = new QMUITipDialog.Builder(this);
        builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder1.setTipWord("请稍候...");
        loadingDialog = builder1.create();
        loadingDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("订单跟踪");

        // Shared image loader taken from the app component. initData needs it, so it must be set
        // before initData runs.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public ExpressDetailPresenter createPresenter() {
        return new ExpressDetailPresenter(this);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_express_detail;
    }

    /**
     * A null response shows a toast and closes the screen. Otherwise the header text is set, and a
     * new adapter is built over detailList with that list's size as its second argument.
     */
    public void showLogistics(LogisticsResponse logisticsModel){
        if (logisticsModel==null){
            ToastUtils.show("物流信息错误");
            finish();
            return;
        }
        tv_express_title.setText(logisticsModel.logisticsCompanyName);
        tv_express_no.setText(logisticsModel.logisticsNo);
        RecyclerViewUtils.setLayoutManager(rc_express,new LinearLayoutManager(getContext()));
        // Each call replaces the list's adapter rather than updating an existing one.
        RecyclerView.Adapter<BaseHolder<LogisticsModel>> adapter = new ExpressAdapter(logisticsModel.detailList, logisticsModel.detailList.size());
        rc_express.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows the logistics trail of one after-sale shipment: a product image, the carrier name and
 * tracking number, and a list of tracking steps. initView sizes a status-bar spacer, configures
 * the immersive bar, wires the toolbar and obtains the image loader that initData later uses.
 * initData reads the product image URL and a LogisticsResponse from the launching Intent and fills
 * the views. The presenter comes from createPresenter, but the shown code makes no calls on it.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.adapter.ExpressAdapter;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;
import com.obvator.mall.mvp.presenter.AfterExpressDetailPresenter;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

public class AfterExpressDetailActivity extends BaseMvpActivity<AfterExpressDetailPresenter> implements ProgressView {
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
    /**
     * Set from the "after_lg" extra in initData and null until then.
     */
    public LogisticsResponse logistics;
    private ImageLoader imageLoader;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_after_express_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Gives tv_view exactly the status bar's height; with ImmersionBar managing the status
        // bar, this spacer keeps the content below from sitting under it.
        int statusHeight = ScreenUtils.getStatusBarHeight(getActivityContext());
        ViewGroup.LayoutParams params = tv_view.getLayoutParams();
        params.height = statusHeight;
        tv_view.setLayoutParams(params);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("物流跟踪");
        // initData calls this loader directly, so initView must have run first.
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing "product_img" extra gives a null URL, which is still passed to the loader.
        String productImg = intent.getStringExtra("product_img");
        imageLoader.loadImage(getActivityContext(),
                GlideImageConfig
                        .builder()
                        .url(productImg)
                        .imageView(img_product)
                        .build());
        // The extra must hold a Serializable LogisticsResponse; a missing extra yields null.
        logistics = (LogisticsResponse)intent.getSerializableExtra("after_lg");
        // Without logistics data the screen shows a toast and closes; the product image load above
        // has already started by then.
        if (logistics == null){
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        tv_express_title.setText(logistics.logisticsCompanyName);
        tv_express_no.setText(logistics.logisticsNo);
        RecyclerViewUtils.setLayoutManager(rc_express,new LinearLayoutManager(getActivityContext()));
        // The adapter receives the step list and its size; detailList must be non-null here, since
        // size() is called on it directly.
        ExpressAdapter adapter = new ExpressAdapter(logistics.detailList,logistics.detailList.size());
        rc_express.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the activity itself, used as the Context for the status bar height, image loading
     * and the layout manager.
     */
    public Context getActivityContext() {
        return this;
    }

    @Override
    public AfterExpressDetailPresenter createPresenter() {
        return new AfterExpressDetailPresenter(this);
    }

}

/*
 * Shows the review progress of an after-sales request that is passed in whole as a Serializable
 * intent extra. initView sizes a spacer to the status bar, sets up the toolbar and dialog, and
 * fetches the app's image loader. initData then reads the extra, fills the service number,
 * creation time and product image, and hands the schedule entries to a vertical list. The data
 * step uses imageLoader, so it depends on initView having run before it.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.obvator.mall.mvp.adapter.AuditScheduleAdapter;
import com.obvator.mall.mvp.model.entity.order.AftersalesDetailResponse;
import com.obvator.mall.mvp.model.entity.order.AftersalesScheduleModel;
import com.obvator.mall.mvp.presenter.AuditPresenter;
import com.obvator.mall.widget.list.BaseHolder;

public class AuditDetailActivity extends BaseMvpActivity<AuditPresenter> implements ProgressView {

    @BindView(R.id.tv_express_title)
    AppCompatTextView tv_express_title;

    @BindView(R.id.tv_express_no)
    AppCompatTextView tv_express_no;

    @BindView(R.id.img_product)
    QMUIRadiusImageView2 img_product;

    @BindView(R.id.rc_express)
    RecyclerView     rc_express;
    @BindView(R.id.img_toolbar_left)
    ImageView        img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_view)
     AppCompatTextView tv_view;
    private QMUITipDialog progressDialog;

    private ImageLoader imageLoader;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tv_view spacer is given the status bar's height, so the content below it starts
        // under the status bar instead of behind it.
        int height = ScreenUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = height;
        tv_view.setLayoutParams(layoutParams);
        // Dark status bar font is off here, so status bar icons are drawn light over the header.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        this.progressDialog = builder.create();
        this.progressDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_toolbar_title.setText("审核进度");
        // The loader is taken from the application component rather than created here.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        aftersalesDetail = (AftersalesDetailResponse) getIntent().getSerializableExtra("order_progress");
        // An absent extra or an empty schedule list is treated as no data: toast, finish, and the
        // return skips all binding below.
        if (aftersalesDetail == null || aftersalesDetail.schedules.isEmpty()){
            ToastUtils.show("暂无数据");
            finish();
            return;
        }

        // The title view shows the service number and the number view shows the creation time.
        tv_express_title.setText(aftersalesDetail.serviceNo);
        tv_express_no.setText(aftersalesDetail.createTime);

        // The product image is fetched by URL through the Glide-based config and drawn into the
        // rounded image view.
        imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(aftersalesDetail.product.productImg).imageView(img_product).build());

        setupScheduleList(aftersalesDetail);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_audit_detail;
    }


    private AftersalesDetailResponse aftersalesDetail;

    @Override
    public AuditPresenter createPresenter() {
        return new AuditPresenter(this);
    }

    /**
     * 配置审核信息
     */
    private void setupScheduleList(AftersalesDetailResponse model) {
        // The schedule list is a plain vertical list; the adapter receives the schedules and their
        // count.
        RecyclerViewUtils.setLayoutManager(rc_express, new LinearLayoutManager(this));

        RecyclerView.Adapter<BaseHolder<AftersalesScheduleModel>> adapter = new AuditScheduleAdapter(model.getSchedules(),model.getSchedules().size());
        rc_express.setAdapter(adapter);
        // Calling notifyDataSetChanged right after setAdapter makes the list draw from the
        // schedules it was just given.
        adapter.notifyDataSetChanged();
    }
    public Context getContext() {
        return this;
    }
}

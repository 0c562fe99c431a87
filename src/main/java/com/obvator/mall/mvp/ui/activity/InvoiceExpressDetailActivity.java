/*
 * Shows the courier tracking for one invoice, titled "发票跟踪". initData reads the invoice id from
 * the launching intent and asks the presenter to load its logistics. The result comes back through
 * showLogistics, which fills in the courier name, the tracking number and a RecyclerView of
 * tracking entries. initView must run before showLoading or hideLoading, because those two use the
 * loading dialog that initView builds.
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
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.ExpressAdapter;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;
import com.obvator.mall.mvp.presenter.InvoiceExpressDetailPresenter;

/**
 * 物流详情
 *
 */
public class InvoiceExpressDetailActivity extends BaseMvpActivity<InvoiceExpressDetailPresenter> implements ProgressView {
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

    /**
     * 发票id
     */
    public Integer invoiceId;

    /**
     * Loading dialog shared by showLoading and hideLoading. It stays null until initView creates
     * it.
     */
    private QMUITipDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_invoice_express_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // tv_view works as a spacer that is exactly as tall as the status bar, so the content
        // below it starts under the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivityContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tv_view.setLayoutParams(layoutParams);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        dialog = builder.create();
        // With cancel turned off, the back key cannot close the dialog; only hideLoading dismisses
        // it.
        dialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_toolbar_title.setText("发票跟踪");

    }

    /**
     * Shows the dialog built in initView; its text is always the tip word set there.
     */
    public void showLoading(String title) {
        dialog.show();
    }

    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra comes back as the default 0, so 0 stands for "no id given". The screen
        // shows an error toast and closes.
        invoiceId = getIntent().getIntExtra("invoice_id", 0);
        if (invoiceId == 0) {
            ToastUtils.show("发票id错误");
            finish();
            // Returning here stops the presenter from being asked to load an invalid id.
            return;
        }
        // The loaded data comes back asynchronously through showLogistics.
        presenter.loadInvoiceLogistics(invoiceId);

    }

    @Override
    public InvoiceExpressDetailPresenter createPresenter() {
        return new InvoiceExpressDetailPresenter(this);
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * A null response shows an error toast and closes the screen. A non-null response must carry a
     * non-null detailList, because its size() is called.
     */
    public void showLogistics(LogisticsResponse response) {
        if (response == null) {
            ToastUtils.show("物流信息错误");
            finish();
        } else {
            tv_express_title.setText(response.logisticsCompanyName);
            tv_express_no.setText(response.logisticsNo);
            // Each call installs a new layout manager and a new adapter, so a repeated result
            // replaces the earlier list instead of adding to it.
            RecyclerViewUtils.setLayoutManager(rc_express, new LinearLayoutManager(getActivityContext()));
            ExpressAdapter adapter = new ExpressAdapter(response.detailList, response.detailList.size());
            rc_express.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}

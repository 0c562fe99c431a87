/*
 * Screen with two actions. One opens the main screen at index 0. The other opens the trial order
 * detail for the number read from the intent's order_no extra and then closes this screen.
 * initData only reads that number; initView sets up the system bars, a loading dialog and the two
 * click listeners.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.SubmitTrialSuccessPresenter;

/**
 * 提交试用成功
 */
public class SubmitTrialSuccessActivity extends BaseMvpActivity<com.obvator.mall.mvp.presenter.SubmitTrialSuccessPresenter>
        implements ProgressView, MvpView {
    /**
     * Read in initData. It is null when the extra is absent and is passed unchanged to the trial
     * order detail.
     */
    private String orderNo;
    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_order_detail)
    AppCompatTextView tv_order_detail;

    private QMUITipDialog loadingDialog;

    @Override
    public com.obvator.mall.mvp.presenter.SubmitTrialSuccessPresenter createPresenter() {
        return new com.obvator.mall.mvp.presenter.SubmitTrialSuccessPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderNo=getIntent().getStringExtra("order_no");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets up the system bars: dark status-bar text, a navigation-bar colour from resources,
        // and no keyboard adjustment.
        ImmersionBar.with(SubmitTrialSuccessActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(SubmitTrialSuccessActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);


        // 首页逻辑
        tv_to_main.setOnClickListener(v -> Navigator.openMainAtIndex(getContext(), 0));
        // Opens the detail first and then finishes, so this screen does not stay beneath the
        // detail in the back stack.
        tv_order_detail.setOnClickListener(v -> {
            Navigator.openTrialOrderDetail(getContext(),orderNo);
            finish();

        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_submit_trial_success;
    }

    public Context getContext() {
        return this;
    }

}

/*
 * Shows the screen after a payment and offers two ways out: back to the main screen at tab 0, or
 * on to the detail page of the order whose number arrives in the "order_no" intent extra. initData
 * stores that number, and the order-detail click handler built in initView reads it when the user
 * taps. The system back key is swallowed, so the two links are the only exits.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.obvator.mall.mvp.presenter.PaySuccessPresenter;

/**
 * 支付成功页
 */
public class PaySuccessActivity extends BaseMvpActivity<PaySuccessPresenter> implements ProgressView, MvpView {

    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;

    @BindView(R.id.tv_order_detail)
    AppCompatTextView tv_order_detail;

    private QMUITipDialog mLoadingDialog;

    /**
     * Set only in initData from the "order_no" extra; it is null if the extra is absent and is
     * passed to Navigator unchecked.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();

        // create loading dialog
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        mLoadingDialog = builder.create();
        mLoadingDialog.setCancelable(false);
        // Unlike the order-detail link, this handler does not call finish, so this page stays
        // under the main screen.
        tv_to_main.setOnClickListener(view -> {
            Navigator.openMainAtIndex(getContext(), 0);
        });
        tv_order_detail.setOnClickListener(view -> {
            // Reads orderNo at tap time, so it uses whatever initData stored; finish then removes
            // this page so back from the detail page skips it.
            Navigator.openOrderDetail(getContext(), this.orderNo);
            finish();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.orderNo = intent.getStringExtra("order_no");
    }

    @Override
    public PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_success;
    }

    /**
     * Not calling super means back never finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // 不做返回
    }

    /**
     * Returns the activity itself, used as the Context for every Navigator call here.
     */
    public Context getContext() {
        return PaySuccessActivity.this;
    }
}

/*
 * Reads an order number and a remaining time from the intent and shows two actions. With a
 * positive time it runs a countdown that keeps orderTime current and closes the screen at zero;
 * otherwise the time row is hidden. One button opens the main screen at index 0. The other opens
 * the order detail for the stored number and closes this screen. The countdown view is torn down
 * in onDestroy, and the back key is ignored.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.SubmitSuccessPresenter;
import com.obvator.mall.widget.CountDownView;

/**
 * 提交成功
 */
public class SubmitSuccessActivity extends BaseMvpActivity<com.obvator.mall.mvp.presenter.SubmitSuccessPresenter>
        implements ProgressView, MvpView {
    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_order_detail)
    AppCompatTextView tv_order_detail;
    @BindView(R.id.countDownView)
    CountDownView countDownView;
    @BindView(R.id.layout_time)
    LinearLayout layout_time;

    private QMUITipDialog loadingDialog;
    private String orderNo;
    /**
     * Remaining countdown time in the unit CountDownView works with. It is 0 when the extra is
     * absent.
     */
    private long orderTime;

    @Override
    public com.obvator.mall.mvp.presenter.SubmitSuccessPresenter createPresenter() {
        return new com.obvator.mall.mvp.presenter.SubmitSuccessPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        orderNo=intent.getStringExtra("order_no");
        orderTime=intent.getLongExtra("order_time",0);
        // Only a positive time starts the timer. A 0 from a missing extra, or any negative value,
        // hides layout_time instead.
        if(orderTime>0){
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setCountTime(orderTime);
            countDownView.setCountDownEndListener( new CountDownView.CountDownListener() {
                @Override
                public void onCountDown(long time) {
                    // Keeps orderTime in step with the view on each tick.
                    orderTime=(int)time;
                }

                @Override
                public void onCountDownEnd() {
                    // At the end the time is set to zero and the screen closes without user
                    // action.
                    orderTime=0;
                    finish();
                }
            });
            countDownView.startCountDown();
        }else {
            layout_time.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void onDestroy() {
        // Tears down the countdown before super.onDestroy. The null check covers a destroy that
        // happens before the views are bound.
        if(countDownView!=null)
        countDownView.destroyCountDownView();
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(SubmitSuccessActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(SubmitSuccessActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);


        // 首页逻辑
        tv_to_main.setOnClickListener(v -> Navigator.openMainAtIndex(getContext(), 0));
        // orderNo is null if the intent lacked order_no, and it is passed on as is. This screen
        // closes after the detail opens.
        tv_order_detail.setOnClickListener(v -> {
            Navigator.openOrderDetail(getContext(),orderNo);
            finish();

        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_submit_success;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Empty, so the back key does nothing, and the user leaves only through the buttons or when
     * the countdown ends.
     */
    @Override
    public void onBackPressed() {
    }
}

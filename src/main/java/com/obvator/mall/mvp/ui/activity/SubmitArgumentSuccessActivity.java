/*
 * Success screen with two actions: one opens the main screen at tab index 3, the other closes this
 * screen. Views are bound in initView and unbound in onDestroy. The system back key is ignored,
 * and no presenter is created.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

/**
 * 提交申诉成功页面
 */
public class SubmitArgumentSuccessActivity extends LoadingMvpActivity {
    private Unbinder unbinder;

    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // 首页逻辑
        tv_to_main.setOnClickListener(
                v -> Navigator.openMainAtIndex(SubmitArgumentSuccessActivity.this, 3));
        // 完成逻辑
        tv_detail.setOnClickListener((v) -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a null binder and Unbinder.EMPTY, so teardown also works if binding never ran or
        // returned the empty binder. Setting the field to null afterwards makes a repeated
        // onDestroy do nothing.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_submit_argument_success;
    }

    @Override
    public AbstractPresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    /**
     * Left empty so the back key does nothing, and the screen is left only through its two
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }
}

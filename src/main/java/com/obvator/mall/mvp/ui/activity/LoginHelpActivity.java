/*
 * Shows a static login help screen that loads no data and has no presenter. initView styles the
 * system bars, makes the toolbar's left icon close the screen and sets a fixed title; the
 * remaining hooks only pass through to the base class or do nothing.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

public class LoginHelpActivity extends LoadingMvpActivity {

    @BindView(value=R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(value=R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Dark status bar icons with the app's navigation bar colour; keyboard adjustment stays
        // off because the screen has no inputs.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        this.img_toolbar_left.setOnClickListener(view -> this.finish());
        this.tv_toolbar_title.setText("\u767b\u5f55\u5e2e\u52a9");
    }

    @Override
    public AbstractPresenter createPresenter() {
        // No presenter exists for this screen, so none is created.
        return null;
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
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login_help;
    }
}

package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

/**
 * Static help screen for the fund account: the help text is in the layout. The back arrow closes
 * it; there is no data to load.
 */
public class AccountHelpActivity extends LoadingMvpActivity {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("账户帮助");
    }

    /**
     * No presenter is created, and nothing in this screen reads one.
     */
    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_help;
    }
}

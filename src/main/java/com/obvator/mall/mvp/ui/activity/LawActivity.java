/*
 * Static screen that shows the activity_law layout. It applies the immersion bar styling and
 * closes when the toolbar back icon is tapped. It uses no presenter.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

public class LawActivity extends LoadingMvpActivity {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs the parent's view setup before applying this screen's bar styling and back handler.
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_law;
    }

    @Override
    public AbstractPresenter createPresenter() {
        // No data is loaded, so no presenter is created.
        return null;
    }
}

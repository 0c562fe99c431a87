/*
 * Shows the final email change result with two ways out. Each link opens the main screen at a tab
 * index and finishes this one. Back is ignored, and no presenter is used.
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

public class UpdateEmailSuccessActivity extends LoadingMvpActivity {

    private Unbinder unbinder;

    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;

    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Binds the views here and keeps the Unbinder, so onDestroy can release the fields.
        unbinder = ButterKnife.bind(this);
        tv_to_main.setOnClickListener(v -> {
            // Index 0 opens the main screen and finishes this one, as index 3 does.
            Navigator.openMainAtIndex(this, 0);
            finish();
        });
        tv_detail.setOnClickListener(v -> {
            // Opens the main screen at index 3 so the user can see the result there.
            Navigator.openMainAtIndex(this, 3);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY has nothing to release, so it is skipped.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_updateemailsuccess;
    }

    @Override
    public AbstractPresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    /**
     * Consumes the back press, so the user can leave only through the two links.
     */
    @Override
    public void onBackPressed() {

    }
}

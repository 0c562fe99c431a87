/*
 * Result screen shown after an email is bound, with two links into the main screen and no
 * presenter. Views are bound by hand in initData and unbound in onDestroy. Back is swallowed, so
 * only the links leave the screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.util.Navigator;

public class AddEmailSuccessActivity extends LoadingMvpActivity {

    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;

    private Unbinder unbinder;

    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Binding happens here, after super.initData, and the Unbinder is kept so onDestroy can
        // release it.
        unbinder = ButterKnife.bind(this);
        // Opens the main screen at index 0 without finishing. The detail link opens index 3 and
        // also closes this screen.
        tv_to_main.setOnClickListener(v -> Navigator.openMainAtIndex(AddEmailSuccessActivity.this, 0));
        tv_detail.setOnClickListener(v -> {
            Navigator.openMainAtIndex(AddEmailSuccessActivity.this, 3);
            finish();
        });
    }

    /**
     * Left empty, so system back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both null and Unbinder.EMPTY are skipped, and the field is cleared afterwards so unbind
        // is not repeated.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        this.unbinder = null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_email_success;
    }
}

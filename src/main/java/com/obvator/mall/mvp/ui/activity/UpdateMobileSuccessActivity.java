/*
 * Confirmation screen shown after a mobile number change, with two ways out: one opens the main
 * screen at index 0, the other calls UserManager.bindPhone and closes. It binds its two views
 * itself and releases them in onDestroy.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.util.Navigator;

public class UpdateMobileSuccessActivity extends LoadingMvpActivity {

    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;
    private Unbinder unbinder;

    /**
     * Overridden without calling super, so the back key does nothing here and the user must pick
     * one of the two actions.
     */
    @Override public void onBackPressed() {

    }

    @Override public void initView(Bundle bundle) {
        super.initView(bundle);
        // Binding happens here, after super.initView, and is undone in onDestroy.
        unbinder = ButterKnife.bind(this);
        tv_to_main.setOnClickListener(view -> Navigator.openMainAtIndex(this, 0));
        tv_detail.setOnClickListener(view -> {
            UserManager.getInstance().bindPhone(this);
            finish();
        });
    }

    /**
     * unbinder is null if initView never ran, and EMPTY needs no unbinding; it is then cleared so
     * a repeated onDestroy does not unbind twice.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_update_mobile_success;
    }

    @Override public AbstractPresenter createPresenter() {
        return null;
    }

}

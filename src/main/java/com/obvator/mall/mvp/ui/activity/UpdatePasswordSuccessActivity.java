/*
 * Shows the result screen after a password change, offering two actions. One passes index 0 to
 * Navigator.openMainAtIndex, and the other relaunches login through UserManager and finishes.
 * Views are bound with ButterKnife in initView after the base setup and unbound in onDestroy. No
 * presenter is created, and the back key does nothing.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;

public class UpdatePasswordSuccessActivity extends LoadingMvpActivity {

    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;

    private Unbinder unbinder;

    @Override
    public int getLayoutId(Bundle savedState) {
        return R.layout.activity_update_password_success;
    }

    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedState) {
        super.initView(savedState);
        unbinder = ButterKnife.bind(this);
        // This action leaves the activity running beneath the screen it opens.
        tv_to_main.setOnClickListener(v -> Navigator.openMainAtIndex(this, 0));
        tv_detail.setOnClickListener(v -> {
            // Login is launched first, and then this screen finishes.
            UserManager.getInstance().launchLoginClearTop(this);
            finish();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a null Unbinder, as when onDestroy runs before initView, and also skips the empty
        // Unbinder that ButterKnife returns when it finds no binding.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}

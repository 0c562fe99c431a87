/*
 * Shows the result screen after a payment-password change. Both actions pass an index to
 * Navigator.openMainAtIndex, 0 for tv_to_main and 3 for tv_order_detail, and then finish this
 * activity. Binding, unbinding and the disabled back key work as on the password success screen.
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

public class UpdatePayWordSuccessActivity extends LoadingMvpActivity {

    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_order_detail)
    AppCompatTextView tv_order_detail;
    private Unbinder unbinder;

    @Override
    public int getLayoutId(Bundle savedState) {
        return R.layout.activity_update_payword_success;
    }

    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedState) {
        super.initView(savedState);
        unbinder = ButterKnife.bind(this);
        tv_to_main.setOnClickListener(v -> {
            // Opens index 0, then finishes, so this screen does not stay on the back stack.
            Navigator.openMainAtIndex(this, 0);
            finish();
        });
        tv_order_detail.setOnClickListener(v -> {
            // Uses the same flow with index 3.
            Navigator.openMainAtIndex(this, 3);
            finish();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only a real binding. The check skips a null Unbinder and ButterKnife's empty
        // one.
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

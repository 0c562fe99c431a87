/*
 * Shows the outcome of a cash-out request and offers three links onward. initView reads a
 * CashoutResponse from the launching intent's "response_data" extra and fills the time labels.
 * initData binds the views and wires the three links; each opens another screen and then finishes
 * this one. The record link reads cashoutResponse only when tapped, so initView must have stored
 * it by then. onDestroy releases the bindings made in initData.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.CashoutResponse;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.util.Navigator;

public class SubCashOutSuccessActivity extends LoadingMvpActivity {


    @BindView(R.id.tv_cash_record)
    AppCompatTextView tv_cash_record;
    @BindView(R.id.tv_cash_out)
    AppCompatTextView tv_cash_out;
    @BindView(R.id.tv_account)
    AppCompatTextView tv_account;
    @BindView(R.id.tv_apply_time)
    AppCompatTextView tv_apply_time;
    @BindView(R.id.tv_bank_time)
    AppCompatTextView tv_bank_time;
    @BindView(R.id.tv_arrvie_time)
    AppCompatTextView tv_arrvie_time;



    /**
     * Set once in initView from the intent extra; the record link passes its id to the transaction
     * detail screen.
     */
    private CashoutResponse cashoutResponse;

    /**
     * Holds the result of ButterKnife.bind in initData so that onDestroy can release the bound
     * views exactly once.
     */
    private Unbinder unbinder;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // Every link calls finish() after navigating, so this result screen is removed rather than
        // left under the next one.
        tv_cash_record.setOnClickListener(v->{
            Navigator.openCashoutTranDetail(this, cashoutResponse.id);
            finish();
        });
        tv_cash_out.setOnClickListener(v->{
            Navigator.openCashOutOne(this, true);
            finish();
        });
        tv_account.setOnClickListener(v->{
            Navigator.openMyAccount(this);
            finish();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is what ButterKnife returns when it finds no binding, so it is skipped;
        // nulling the field afterwards prevents a second unbind, which would throw
        // IllegalStateException.
        Unbinder myUnbinder = unbinder;
        if (null != myUnbinder && myUnbinder != Unbinder.EMPTY) {
            myUnbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The extra must be present, or cashoutResponse is null and the next line throws.
        cashoutResponse = (CashoutResponse) getIntent().getSerializableExtra("response_data");
        tv_apply_time.setText(cashoutResponse.applyTime);
        tv_bank_time.setText(cashoutResponse.applyTime);
        // The arrival time is wrapped in a fixed prefix and suffix, so an arrivalTime of "X"
        // displays as "预计X前".
        tv_arrvie_time.setText("预计"+cashoutResponse.arrivalTime+"前");

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sub_cash_out_sucess_layout;
    }


    @Nullable
    @Override
    public AbstractPresenter createPresenter() {
        // No presenter is needed because the screen only shows data passed in the intent.
        return null;
    }

    @Override
    public void onBackPressed() {
        // back press is ignored on this screen
    }
}

/*
 * Confirmation screen shown after a payment password is set. The back key does nothing, so the
 * user leaves through one of three buttons; each opens another screen and then finishes this one.
 * The "is_account_to" extra decides which choice shows: true hides layout_acc and false hides
 * tv_to_next. The screen has no presenter.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

/**
 * @Description: 设置支付密码成功
 */
public class SetPayWordSuccessActivity extends LoadingMvpActivity {
    @BindView(R.id.tv_to_next)
    AppCompatTextView tv_to_next;
    @BindView(R.id.layout_acc)
    LinearLayout layout_acc;
    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;
    private Unbinder unbinder;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        tv_to_next.setOnClickListener((v)-> {
            // Opens the next step and finishes, so back from there does not return here.
            Navigator.openSubOpenAccount(this);
            finish();
        });
        tv_to_main.setOnClickListener((v)-> {
            // tv_to_main and tv_detail both open the main screen and then finish; they differ only
            // in the index passed, 0 and 3.
            Navigator.openMainAtIndex(this,0);
            finish();
        });
        tv_detail.setOnClickListener((v)-> {
            Navigator.openMainAtIndex(this,3);
            finish();
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a null unbinder and Unbinder.EMPTY, then clears the field so a repeated call does
        // nothing.
        if (unbinder != null && unbinder != Unbinder.EMPTY) unbinder.unbind();
        unbinder = null;
    }
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra counts as false, which hides tv_to_next and keeps layout_acc visible.
        boolean isAccountTO = intent.getBooleanExtra("is_account_to",false);
        if (isAccountTO){
            layout_acc.setVisibility(View.GONE);
        }else {
            tv_to_next.setVisibility(View.GONE);
        }
    }

    @Override
    public AbstractPresenter createPresenter() {
        // Returns null because the screen makes no requests.
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_set_pay_word_success;
    }

}

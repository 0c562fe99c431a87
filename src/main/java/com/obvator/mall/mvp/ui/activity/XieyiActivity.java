package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;

import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.XieyiPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;

/**
 * 协议: shown on first start until the user agrees. Agreeing is stored and opens the main screen;
 * disagreeing only closes this screen.
 */
public class XieyiActivity extends LoadingMvpActivity<XieyiPresenter> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_xie_yi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            UserManager.getInstance().setAgreed(true);
            presenter.closeAgreement();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> finish());
    }

    @Override
    public XieyiPresenter createPresenter() {
        return new XieyiPresenter(this);
    }

    public void openMain() {
        Navigator.openMain(this);
    }
}

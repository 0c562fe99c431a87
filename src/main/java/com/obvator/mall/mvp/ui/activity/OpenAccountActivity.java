/*
 * Entry screen for the fund account. It loads nothing on start; a tap on the button asks the
 * presenter for the account auth result. handleAuthResult then chooses the next screen and closes
 * this one. With no result, or one without a sub-account number, the user goes to payment-password
 * setup when none is set, and to the account-opening form otherwise. An existing sub-account
 * number leads to the result page.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.presenter.OpenAccountPresenter;

/**
 * @Description 开户资格认证
 *
 */
public class OpenAccountActivity extends BaseMvpActivity<OpenAccountPresenter> implements ProgressView {

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    /**
     * Created in initView; the loading calls depend on it being built there first.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorSingleBg).init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("资金账户");
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        // Each tap sends a new request to the presenter.
        btn_sure.setOnClickListener(v -> {
            presenter.loadAuthResult();
        });
    }

    /**
     * Left empty because the auth result is fetched only when the button is tapped.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * The msg argument is ignored; the dialog text is fixed in initView.
     */
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void handleAuthResult(FundAccountAuthResultResponse response) {
        if (response == null || TextUtils.isEmpty(response.subAccNo)) {
            // The current user's info must be present here, because hasPayPassword is read from it
            // directly.
            if (!UserManager.getInstance().getUserInfo().hasPayPassword) {
                Navigator.openPaymentCode(getContext(), 1, true);
            } else Navigator.openSubOpenAccount(getContext());
        } else Navigator.openOpenAccountResult(getContext());
        // Runs after every branch, so this screen always gives way to the one that was opened.
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_open_account;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public OpenAccountPresenter createPresenter() {
        return new OpenAccountPresenter(this);
    }

    public Context getContext() {
        return OpenAccountActivity.this;
    }
}

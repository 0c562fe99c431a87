/*
 * Shows an approved company verification: the company name, the credit code, the masked ID of the
 * legal representative, and the current user's masked phone number. initView sets up the toolbar
 * and builds the loading dialog. Each onResume asks the presenter to reload the result, and
 * showAuthResult renders it, so returning to the screen refreshes the display.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.presenter.OrgCheckSuccessPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

public class OrgCheckSuccessActivity extends BaseMvpActivity<OrgCheckSuccessPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tv_company_name;
    @BindView(R.id.tv_company_code)
    AppCompatTextView tv_company_code;
    @BindView(R.id.tv_type1_note)
    AppCompatTextView tv_type1_note;
    @BindView(R.id.layout_type2)
    QMUIRoundLinearLayout layout_type2;
    @BindView(R.id.tv_type2_note)
    AppCompatTextView tv_type2_note;

    private QMUITipDialog loadingDialog;

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * Left empty because loading happens in onResume, which runs when the screen is first shown as
     * well as on each return.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_org_check_success;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_ffffff)
                .init();

        img_toolbar_left.setOnClickListener((view) -> finish());

        tv_toolbar_title.setText("企业认证");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();

        // Not cancelable, so only dismissLoading closes the spinner.
        loadingDialog.setCancelable(false);
    }

    /**
     * The message text is ignored; the tip word set in initView is always the one shown.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.loadAuthResult();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * A null result only shows an error toast. Otherwise every text is overwritten, so repeated
     * resumes simply redraw the screen.
     */
    public void showAuthResult(AuthResultResponse authResult) {
        if (authResult == null){
            ToastUtils.show("获取认证信息错误");
            return;
        }
        tv_company_name.setText(authResult.orgName);
        // The credit code is shown after a fixed label, and the legal representative's ID number
        // is passed through PhoneUtils.hideIdCard before display.
        tv_company_code.setText("统一社会信用代码：" + authResult.orgCode);
        tv_type1_note.setText(authResult.legalRepName + " ｜ " + PhoneUtils.hideIdCard(authResult.legalRepIdNo));
        // This line describes the signed-in user from UserManager rather than the result, so user
        // info must be loaded. The mobile number goes through PhoneUtils.maskPhone before display.
        tv_type2_note.setText(UserManager.getInstance().getUserInfo().getName() + " ｜ " + PhoneUtils.maskPhone(UserManager.getInstance().getUserInfo().mobile));
    }

    @Override
    public OrgCheckSuccessPresenter createPresenter() {
        return new OrgCheckSuccessPresenter(this);
    }


}

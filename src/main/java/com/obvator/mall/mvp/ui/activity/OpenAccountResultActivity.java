/*
 * Shows the outcome of the fund-account opening check. initData asks the presenter for the auth
 * result, and showResult keeps that result and sets the icon, title, account text, buttons and
 * notes according to its status. The confirm button reopens the opening form, filled in with the
 * contacts, mobile and email of the kept result. The home button goes to the main screen at index
 * 0. Both buttons close this screen after navigating.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.presenter.OpenAccountResultPresenter;

/**
 * @Description 开户认证结果页面
 *
 */
public class OpenAccountResultActivity extends BaseMvpActivity<OpenAccountResultPresenter> implements ProgressView {
    @BindView(R.id.img_result)
    ImageView img_result;
    @BindView(R.id.tv_check_result)
    AppCompatTextView tv_check_result;
    @BindView(R.id.tv_account)
    AppCompatTextView tv_account;
    @BindView(R.id.tv_mark)
    AppCompatTextView tv_mark;
    @BindView(R.id.tv_notes1)
    AppCompatTextView tv_notes1;
    @BindView(R.id.tv_notes2)
    AppCompatTextView tv_notes2;
    @BindView(R.id.tv_notes3)
    AppCompatTextView tv_notes3;
    @BindView(R.id.tv_notes4)
    AppCompatTextView tv_notes4;
    @BindView(R.id.tv_notes5)
    AppCompatTextView tv_notes5;
    @BindView(R.id.btn_home)
    AppCompatButton btn_home;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    private QMUITipDialog loadingDialog;
    /**
     * Null until showResult accepts a response; the confirm button reads the contact details from
     * it.
     */
    private FundAccountAuthResultResponse authResult;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorSingleBg).init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        // Depends on authResult being set; showResult makes this button visible only for status 2.
        btn_sure.setOnClickListener(v -> {
            Navigator.openSubOpenAccountWithInfo(getContext(), authResult.contacts, authResult.mobile, authResult.email);
            finish();
        });
        // Goes to the first tab of the main screen and closes this page.
        btn_home.setOnClickListener(v -> {
            Navigator.openMainAtIndex(getContext(), 0);
            finish();
        });
    }

    public void showLoading(String msg) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public OpenAccountResultPresenter createPresenter() {
        return new OpenAccountResultPresenter(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // The result is requested as soon as the screen starts, with no input from the intent.
        presenter.loadAuthResult();
    }

    /**
     * A null result shows a failure toast and closes the screen.
     */
    public void showResult(FundAccountAuthResultResponse result) {
        if (result == null) {
            ToastUtils.show("获取数据失败");
            finish();
            return;
        }
        authResult = result;
        // Status 0 (under review) shows the account name and number with only the home button; 1
        // (opened) shows the same text with both buttons hidden; 2 (rejected) hides the account
        // and shows the retry button. Any other status leaves the layout unchanged.
        switch (result.status) {
            case 0:
                img_result.setImageResource(R.mipmap.ic_dshzz);
                tv_check_result.setText("信息审核中");
                tv_account.setVisibility(View.VISIBLE);
                tv_account.setText("账户名称：" + result.subAccNm + "\n账户编号：" + result.subAccNo);
                btn_sure.setVisibility(View.GONE);
                btn_home.setVisibility(View.VISIBLE);
                tv_mark.setText("温馨提示");
                // The limit notes are fixed text, the same for status 0 and 1, and are not taken
                // from the response.
                tv_notes1.setText("• 资金账户余额上限：500000.00元");
                tv_notes2.setText("• 单笔转账消费限额：50000.00元");
                tv_notes3.setText("• 日累计转账消费限额：10000.00元");
                tv_notes4.setText("• 年累计转账消费限额：无限额");
                tv_notes5.setText("• 当前支持业务场景：充值、支付、提现、查账");
                break;
            case 1:
                img_result.setImageResource(R.mipmap.icon_jcg);
                tv_check_result.setText("开户成功");
                tv_account.setVisibility(View.VISIBLE);
                tv_account.setText("账户名称：" + result.subAccNm + "\n账户编号：" + result.subAccNo);
                btn_sure.setVisibility(View.GONE);
                btn_home.setVisibility(View.GONE);
                tv_mark.setText("温馨提示");
                tv_notes1.setText("• 资金账户余额上限：500000.00元");
                tv_notes2.setText("• 单笔转账消费限额：50000.00元");
                tv_notes3.setText("• 日累计转账消费限额：10000.00元");
                tv_notes4.setText("• 年累计转账消费限额：无限额");
                tv_notes5.setText("• 当前支持业务场景：充值、支付、提现、查账");
                break;
            case 2:
                img_result.setImageResource(R.mipmap.icon_shsb);
                tv_check_result.setText("抱歉！您所提交的材料信息\n未通过平台工作人员审核");
                tv_account.setVisibility(View.GONE);
                btn_sure.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.GONE);
                tv_mark.setText("审核详情");
                // For status 2 the nested authResult must be present, since its detail, createTime
                // and auditTime are read without a null check.
                tv_notes1.setText("• 审核意见：" + result.authResult.detail);
                tv_notes2.setText("• 提交时间：" + result.authResult.createTime);
                tv_notes3.setText("• 审核时间：" + result.authResult.auditTime);
                // Only the first three notes are used for a rejection, and nothing in this
                // activity makes these two visible again.
                tv_notes4.setVisibility(View.GONE);
                tv_notes5.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_open_res;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public Context getContext() {
        return OpenAccountResultActivity.this;
    }

}

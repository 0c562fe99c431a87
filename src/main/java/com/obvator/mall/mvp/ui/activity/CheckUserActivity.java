/*
 * Lets the signed-in user confirm their phone number with an SMS code; initView builds the loading
 * dialog and sets a listener on each control. The SMS button asks CheckUserPresenter to send a
 * code. The confirm button first requires the agreement box to be ticked and a non-empty code,
 * then passes the code to the presenter. The presenter answers through the public methods, which
 * toggle the loading dialog and SMS button, and openCancellation replaces this screen with the
 * cancellation screen. Those methods use the dialog and views that initView sets up, so they
 * assume initView has already run.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.presenter.CheckUserPresenter;
import com.obvator.mall.widget.ClearEditText;

/**
 * Screen where the signed-in user confirms their phone number with an SMS code. The presenter
 * sends and checks the code and calls back through the public methods below. openCancellation then leads
 * on to the account cancellation screen.
 */
public class CheckUserActivity extends LoadingMvpActivity<CheckUserPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;
    @BindView(R.id.tv_server)
    AppCompatTextView tv_server;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.agreeCheckBox)
    AppCompatCheckBox agreeCheckBox;
    @BindView(R.id.protocolTipsTextView)
    AppCompatTextView protocolTipsTextView;
    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;
    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    /**
     * Built once in initView and set non-cancellable, so a back press cannot hide it while a
     * request is running; showLoadingDialog and dismissLoading dereference it and throw
     * NullPointerException if called before initView.
     */
    private QMUITipDialog loadingDialog;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);
    }

    @Override
    public CheckUserPresenter createPresenter() {
        return new CheckUserPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.color_theme_default).init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("手机号验证");
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement is checked before the code, so with the box unticked and the field
                // empty only the agreement toast shows.
                if (!agreeCheckBox.isChecked()) {
                    showToast("请先勾选同意《申请注销账户说明》");
                    return;
                }
                // Trimming means a code made only of spaces counts as empty and is rejected before
                // any presenter call.
                String code = verificationCodeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                //验证手机号验证码
                presenter.verifySmsCode(code);
            }
        });

        //短信验证码输入框 焦点变换逻辑
        verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon follows focus, and the container background swaps between the
                // focused and unfocused drawables at the same moment.
                verificationCodeEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_sms.setBackgroundResource(R.drawable.selector_solid_white_22_border_et4cbae9_r22);
                } else {
                    layout_sms.setBackgroundResource(R.drawable.selector_solid_1aebebeb_12_border_tran_r22);
                }

            }
        });

        btn_sms.setOnClickListener(v -> presenter.sendSmsCode());
        tv_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadQidianInfo(null, null, null);
            }
        });
        // The masked number is set only when user info is cached; with no user info the label
        // keeps whatever text the layout gives it.
        if (UserManager.getInstance().getUserInfo() != null) {
            tv_phone.setText(PhoneUtils.maskPhone(UserManager.getInstance().getUserInfo().mobile));
        }
        // Html.fromHtml colours only the bracketed document title, but the whole label is
        // clickable and opens the policy page in the in-app web view.
        protocolTipsTextView.setText(Html.fromHtml("已阅读并同意<font color=\"#17A1E6\">《申请注销账户说明》</font>"));
        protocolTipsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openWeb(CheckUserActivity.this, "https://m.shop.example/common/policy?type=10");
            }
        });
    }

    /**
     * Lets the presenter relabel the SMS button.
     */
    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public void showLoadingDialog(String msg) {
        loadingDialog.show();
    }


    /**
     * Each branch sets the background drawable and the enabled flag together, so the button's look
     * matches whether it can be tapped.
     */
    public void setSmsButtonEnabled(boolean enabled) {
        if (enabled) {
            btn_sms.setBackgroundResource(R.drawable.selector_solid_1aebebeb_12_gray);
            btn_sms.setEnabled(true);
        } else {
            btn_sms.setBackgroundResource(R.drawable.selector_solid_1aebebeb_12_60gray);
            btn_sms.setEnabled(false);
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * finish runs right after navigating, so pressing back on the cancellation screen does not
     * return to this one.
     */
    public void openCancellation() {
        //转到注销账户
        Navigator.openCancellation(getContext());
        finish();
    }
    /*********
     * 跳转到客服
     **********/
    public void showCustomerService(QidianInfoResponse qidianInfo) {
        if (qidianInfo != null && !TextUtils.isEmpty(qidianInfo.url) && qidianInfo.url.startsWith("https://wpa1.qq.com")) {
            Navigator.openQdWeb(
                    getContext(),
                    qidianInfo.url,
                    null,
                    "平台客服"
            );
        } else if (qidianInfo != null && !TextUtils.isEmpty(qidianInfo.serviceHotline)) {
            //呼叫电话
            Navigator.callPhoneWithPermission(CheckUserActivity.this, qidianInfo.serviceHotline.replaceAll("-", ""));
        } else {
            ToastUtils.show("暂无客服");
        }
    }
}

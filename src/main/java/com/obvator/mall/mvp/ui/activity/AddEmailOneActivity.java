/*
 * First step of binding an email, in which the user enters an SMS code sent for the account's
 * phone. The masked phone number is shown, the send button asks the presenter for a code, and the
 * confirm button passes the trimmed code to the presenter. The presenter drives the screen back
 * through the public methods. These enable and relabel the SMS button, show or hide the loading
 * dialog, show toasts, open customer service or move on to the second step. An UpadteEmailEvent
 * closes the screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.event.UpadteEmailEvent;
import com.obvator.mall.mvp.presenter.AddEmailOnePresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;

import org.simple.eventbus.Subscriber;

public class AddEmailOneActivity extends BaseMvpActivity<AddEmailOnePresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_server)
    AppCompatTextView tv_server;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;
    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;
    @BindView(R.id.layout_login)
    LinearLayout layout_login;
    //loading提示框
    private QMUITipDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化沉浸式Statusbar
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        tv_toolbar_title.setText("绑定邮箱");
        img_toolbar_left.setOnClickListener(v -> finish());
        //进度提示框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        // Gaining focus shows the clear icon and highlights the surrounding layout; losing focus
        // undoes both.
        verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                verificationCodeEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_sms.setBackgroundResource(R.drawable.input_bg_focused);
                } else {
                    layout_sms.setBackgroundResource(R.drawable.input_bg_normal);
                }
            }
        });

        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button's background follows the text. The button stays clickable when
                // the field is empty, so the click handler checks again.
                if (!TextUtils.isEmpty(s)) {
                    btn_button.setBackgroundResource(R.drawable.btn_active_gradient);
                } else {
                    btn_button.setBackgroundResource(R.drawable.btn_disabled_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bindClickListeners();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the mobile number from the current user info, so that info must be present when
        // the view is set up. PhoneUtils does the masking.
        tv_phone.setText(PhoneUtils.maskPhone(UserManager.getInstance().getUserInfo().mobile));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_email_one;
    }

    private void bindClickListeners() {
        // Tapping the background layout dismisses the soft keyboard.
        layout_login.setOnClickListener((v) -> KeyboardUtils.hideKeyboard(this));
        tv_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customer-service info is requested with null arguments. The reply is handled by
                // showCustomerService.
                presenter.loadQidianInfo(null, null, null);
            }
        });

        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty, and the same trimmed text is what the
                // presenter receives.
                if (TextUtils.isEmpty(verificationCodeEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                presenter.verifySmsCode(verificationCodeEditText.getText().toString().trim());
            }
        });

        btn_sms.setOnClickListener(v -> presenter.sendSmsCode());
    }

    /**
     * The message argument is not shown; the dialog keeps its fixed wait text.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public AddEmailOnePresenter createPresenter() {
        return new AddEmailOnePresenter(this);
    }

    /**
     * Background and enabled state change together, so the button never looks active while it
     * cannot be pressed.
     */
    public void setSmsEnabled(boolean enabled) {
        if (enabled) {
            btn_sms.setBackgroundResource(R.drawable.sms_btn_enabled);
            btn_sms.setEnabled(true);
        } else {
            btn_sms.setBackgroundResource(R.drawable.sms_btn_disabled);
            btn_sms.setEnabled(false);
        }

    }

    /**
     * Opens the second step and removes this screen, so going back from there does not return to
     * code entry.
     */
    public void finishAndRedirect() {
        Navigator.openAddEmailTwo(this);
        finish();
    }

    @Subscriber
    public void upadteEmailEvent(UpadteEmailEvent event) {
        finish();
    }

    public void showCustomerService(QidianInfoResponse info) {
        // A web url is preferred. Without one, the hotline is dialled with dashes removed, e.g.
        // "12-34" becomes "1234". With neither, or with a null info, a toast says there is no
        // service.
        if (info == null || TextUtils.isEmpty(info.url)) {
            if (info != null && !TextUtils.isEmpty(info.serviceHotline)) {
                Navigator.callPhoneWithPermission(this, info.serviceHotline.replaceAll("-", ""));
            } else {
                ToastUtils.show("暂无客服");
            }
        } else {
            Navigator.openQdWeb(getContext(), info.url, null, "平台客服");
        }
    }


    /**
     * Lets the presenter relabel the SMS button without changing whether it is enabled.
     */
    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }

    public Context getContext() {
        return this;
    }
}

/*
 * Runs the first step of changing the account email, where the user proves ownership of the phone
 * number on file with an SMS code. The masked number is shown, and the presenter is asked to send
 * a code and later to check what was typed. The presenter calls back to toggle a loading dialog,
 * show toasts, drive the SMS button's label and enabled state, open customer service, or move to
 * step two. The screen closes itself once step two succeeds and posts UpadteEmailEvent.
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
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.event.UpadteEmailEvent;
import com.obvator.mall.mvp.presenter.UpdateEmailOnePresenter;
import com.obvator.mall.widget.ClearEditText;

import org.simple.eventbus.Subscriber;

public class UpdateEmailOneActivity extends BaseMvpActivity<UpdateEmailOnePresenter> implements ProgressView {

    @BindView(R.id.btn_button)
    AppCompatButton btn_button;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_server)
    AppCompatTextView tv_server;

    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;

    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;

    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;

    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;

    @BindView(R.id.layout_login)
    LinearLayout layout_login;

    /**
     * Created in initData. showLoading and hideLoading must not be called before initData runs.
     */
    private QMUITipDialog loadingDialog;

    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.theme_color_primary)
                .init();

        tv_toolbar_title.setText("修改邮箱");
        img_toolbar_left.setOnClickListener(v -> finish());

        // loading dialog
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Loading cannot be dismissed by the user. Only hideLoading closes it.
        loadingDialog.setCancelable(false);

        verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon and the red border appear only while the code field has focus.
                verificationCodeEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_sms.setBackgroundResource(R.drawable.bg_edit_text_red);
                } else {
                    layout_sms.setBackgroundResource(R.drawable.bg_edit_text_gray);
                }
            }
        });
        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only changes how the submit button looks. Its click handler checks for an empty
                // code again.
                if (!TextUtils.isEmpty(s)) {
                    btn_button.setBackgroundResource(R.drawable.ic_checked);
                } else {
                    btn_button.setBackgroundResource(R.drawable.bg_btn_unchecked);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        bindListeners();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Shows the stored mobile number masked, so the user knows which phone receives the code.
        tv_phone.setText(PhoneUtils.maskPhone(UserManager.getInstance().getUserInfo().mobile));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        // Tapping the background area hides the soft keyboard.
        layout_login.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
        });

        tv_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for customer service details with no arguments. The answer comes back in
                // openCustomerService.
                presenter.loadQidianInfo(null, null, null);
            }
        });
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a code of only spaces counts as empty and is never sent.
                if (TextUtils.isEmpty(verificationCodeEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                presenter.verifyCode(verificationCodeEditText.getText().toString().trim());
            }
        });
        btn_sms.setOnClickListener(v -> {
            // The presenter handles sending and any countdown through setSmsButtonText and
            // setSmsButtonEnabled.
            presenter.sendVerifyCode();
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_updateemailone;
    }

    @Override
    public UpdateEmailOnePresenter createPresenter() {
        return new UpdateEmailOnePresenter(this);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Prefers the web service page when a URL is given. Without one, it dials the hotline with
     * dashes removed, so "400-123-4567" becomes "4001234567". With neither, or with a null
     * response, it shows a toast.
     */
    public void openCustomerService(QidianInfoResponse response) {
        if (response == null || TextUtils.isEmpty(response.url)) {
            if (response != null && !TextUtils.isEmpty(response.serviceHotline)) {
                Navigator.callPhoneWithPermission(this, response.serviceHotline.replaceAll("-", ""));
            } else {
                ToastUtils.show("暂无客服");
            }
        } else {
            Navigator.openQdWeb(getContext(), response.url, null, "平台客服");
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void setSmsButtonText(String msg) {
        btn_sms.setText(msg);
    }

    /**
     * Background and enabled state change together, so a greyed button cannot be tapped.
     */
    public void setSmsButtonEnabled(boolean enabled) {
        if (enabled) {
            btn_sms.setBackgroundResource(R.drawable.ic_ensure);
            btn_sms.setEnabled(true);
        } else {
            btn_sms.setBackgroundResource(R.drawable.ic_ensure_gray);
            btn_sms.setEnabled(false);
        }
    }

    /**
     * Called after the code is accepted. It opens step two and removes this step from the back
     * stack.
     */
    public void closeAfterUpdate() {
        Navigator.openUpdateEmailTwo(this);
        finish();
    }

    @Subscriber
    public void upadteEmailEvent(UpadteEmailEvent event) {
        finish();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }
}

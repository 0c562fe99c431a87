/*
 * Runs the login screen in one of two modes, password or SMS code, chosen by smsMode. initView
 * reads bindMode before it wires the listeners and calls switchMode, and initData may then show
 * the signed-in-elsewhere popup. login() checks the inputs that smsMode selects and hands the
 * mobile plus the code or password to the presenter. The public methods for loading, toasts, SMS
 * button text and state, success and the cancellation popups let outside code such as the
 * presenter update the screen. The SMS button's state depends on both smsEnabled and the mobile
 * text.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.cart.ProductCartOrderEvent;
import com.obvator.mall.mvp.popupwindo.DelCancellationApplyPopup;
import com.obvator.mall.mvp.popupwindo.DelCancellationNotePopup;
import com.obvator.mall.mvp.popupwindo.OtherLoginPopup;
import com.obvator.mall.mvp.presenter.LoginPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;

import org.simple.eventbus.EventBus;

/**
 * 登录：手机号 + 密码，或手机号 + 短信验证码。The extras are the ones UserManager puts: login_other_msg
 * (signed in on another device), product_sign / product_id / spc_id / product_count (a cart add or
 * purchase interrupted by login, handed back to the product page as ProductCartOrderEvent) and
 * extra_page_type (1 = opened from bindPhone, SMS only).
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements ProgressView {

    /**
     * ButterKnife binds these views by id from activity_login; initView reads every one of them,
     * so each id has to be in that layout.
     */
    @BindView(R.id.tv_sms_login)
    AppCompatTextView tv_sms_login;                   //切换到验证码登录
    @BindView(R.id.tv_secret_login)
    AppCompatTextView tv_secret_login;                //切换到密码登录
    @BindView(R.id.tv_forget)
    AppCompatTextView tv_forget;                      //忘记密码
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;                       //登录按钮
    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;                          //获取验证码按钮
    @BindView(R.id.mobileEditText)
    ClearEditText mobileEditText;                     //手机号码
    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;           //验证码
    @BindView(R.id.passwordEditText)
    ClearEditText passwordEditText;                   //密码
    @BindView(R.id.layout_password)
    LinearLayout layout_password;                     //密码框
    @BindView(R.id.img_eye)
    ImageView img_eye;                                //显示密码按钮
    @BindView(R.id.agreeCheckBox)
    AppCompatCheckBox agreeCheckBox;                  //同意协议
    @BindView(R.id.protocolTipsTextView)
    AppCompatTextView protocolTipsTextView;           //协议文本
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;                       //关闭
    @BindView(R.id.img_toolbar_right)
    ImageView img_toolbar_right;                      //登录帮助
    @BindView(R.id.layout_login)
    LinearLayout layout_login;                        //登录布局
    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;                          //验证码框

    /**
     * Built once in initView and made non-cancelable, so the user cannot dismiss it; it stays up
     * until hideLoading runs.
     */
    private QMUITipDialog loadingDialog;
    //获取短信验证码，默认可点击
    private boolean smsEnabled = true;
    //默认不显示密码
    private boolean passwordVisible = false;
    //true 验证码登录，false 密码登录
    private boolean smsMode = false;
    //extra_page_type 1: opened from UserManager.bindPhone, SMS code only
    private boolean bindMode = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Dark status-bar icons and a white navigation bar suit the white page;
        // keyboardEnable(false) leaves keyboard handling to the window.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();
        // This has to be read before switchMode(bindMode) at the end of initView. A missing extra
        // defaults to 0, which means password mode.
        bindMode = getIntent().getIntExtra("extra_page_type", 0) == 1;

        // The tip text is fixed here, so every call to showLoading shows the same wording.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        // The close icon and the back key both go through the presenter instead of calling
        // finish() directly.
        img_toolbar_left.setOnClickListener(v -> presenter.cancelLoginAndClose());
        img_toolbar_right.setOnClickListener(v -> Navigator.openLoginHelp(this));
        // Tapping blank space in the form hides the soft keyboard.
        layout_login.setOnClickListener(v -> KeyboardUtils.hideKeyboard(this));
        tv_forget.setOnClickListener(v -> Navigator.openForgetPassword(this));
        tv_sms_login.setOnClickListener(v -> switchMode(true));
        tv_secret_login.setOnClickListener(v -> switchMode(false));

        img_eye.setOnClickListener(v -> {
            if (passwordVisible) {
                //切换成暗文
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordVisible = false;
                img_eye.setImageResource(R.mipmap.icon_key_eyes_close);
            } else {
                //切换成明文
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordVisible = true;
                img_eye.setImageResource(R.mipmap.icon_key_eyes_open);
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text and typing continues there.
            passwordEditText.setSelection(passwordEditText.getText().length());
        });

        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the countdown runs (smsEnabled false) typing never re-enables the button.
                btn_sms.setEnabled(!TextUtils.isEmpty(s) && PhoneUtils.isPhoneNumber(s.toString()) && smsEnabled);
                // The background always follows the enabled state: shape_sms when enabled,
                // shape_default when disabled.
                btn_sms.setBackgroundResource(btn_sms.isEnabled() ? R.drawable.shape_sms : R.drawable.shape_default);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The mobile field changes its own background. The code and password fields change their
        // wrapping layouts, which also hold their other controls.
        mobileEditText.setOnFocusChangeListener((v, hasFocus) -> {
            mobileEditText.setClearIconVisible(hasFocus);
            mobileEditText.setBackgroundResource(hasFocus ? R.drawable.shape_edit_text2 : R.drawable.shape_edit_text3);
        });
        verificationCodeEditText.setOnFocusChangeListener((v, hasFocus) -> {
            verificationCodeEditText.setClearIconVisible(hasFocus);
            layout_sms.setBackgroundResource(hasFocus ? R.drawable.shape_edit_text2 : R.drawable.shape_edit_text3);
        });
        passwordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            passwordEditText.setClearIconVisible(hasFocus);
            layout_password.setBackgroundResource(hasFocus ? R.drawable.shape_edit_text2 : R.drawable.shape_edit_text3);
        });

        // The same two mobile checks as login(), but the agreement box is not required to request
        // a code.
        btn_sms.setOnClickListener(v -> {
            String mobile = PhoneUtils.toStringOrEmpty(mobileEditText.getText()).trim();
            if (TextUtils.isEmpty(mobile)) {
                showToast("请输入手机号");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(mobile)) {
                showToast("手机号码格式不正确");
                return;
            }
            presenter.requestVerificationCode(mobile);
        });

        btn_button.setOnClickListener(v -> login());

        // setSmsEnabled(true) runs while the mobile field is still empty, so the button starts
        // disabled with the default background.
        setProtocolText();
        setSmsEnabled(true);
        switchMode(bindMode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent holds this message only when the session was ended by a login on another
        // device.
        String otherLoginMessage = getIntent().getStringExtra("login_other_msg");
        if (!TextUtils.isEmpty(otherLoginMessage)) {
            // The task was cleared before this screen opened, so leaving it goes to the main page.
            OtherLoginPopup otherLoginPopup = new OtherLoginPopup(this, otherLoginMessage);
            // Confirming the popup opens the main screen first and then lets the presenter close
            // this one.
            otherLoginPopup.setOtherLogin(() -> {
                Navigator.openMain(this);
                presenter.cancelLoginAndClose();
            });
            // The popup is passed to XPopup.Builder.asCustom and then shown.
            new XPopup.Builder(this).asCustom(otherLoginPopup);
            otherLoginPopup.show();
        }
    }

    /**
     * 《用户协议》 and 《隐私政策》 each open their policy page.
     */
    private void setProtocolText() {
        // Each link name appears in this text exactly once, so indexOf finds the span range.
        String content = "我已阅读并同意《用户协议》和《隐私政策》";
        SpannableString spannable = new SpannableString(content);
        addPolicyLink(spannable, content, "《用户协议》", "https://m.shopsite.example/common/policy?type=3");
        addPolicyLink(spannable, content, "《隐私政策》", "https://m.shopsite.example/common/policy?type=14");
        protocolTipsTextView.setText(spannable);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        protocolTipsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The name must occur in content. If it does not, indexOf returns -1 and setSpan is given an
     * invalid range.
     */
    private void addPolicyLink(SpannableString spannable, String content, String name, String url) {
        int start = content.indexOf(name);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openWeb(LoginActivity.this, url);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * SMS mode shows the code box and the "密码登录" link (not in bind mode); password mode shows the
     * password box, "短信登录" and "忘记密码".
     */
    private void switchMode(boolean sms) {
        // login() reads this flag to choose which field to check and which presenter call to make.
        smsMode = sms;
        layout_sms.setVisibility(sms ? View.VISIBLE : View.GONE);
        // In bind mode the "密码登录" link stays hidden, so the user cannot leave SMS mode. For
        // example, bindMode true and sms true gives GONE.
        tv_secret_login.setVisibility(sms && !bindMode ? View.VISIBLE : View.GONE);
        layout_password.setVisibility(sms ? View.GONE : View.VISIBLE);
        tv_sms_login.setVisibility(sms ? View.GONE : View.VISIBLE);
        tv_forget.setVisibility(sms ? View.GONE : View.VISIBLE);
    }

    /**
     * Checks in order: mobile empty, mobile format, code or password empty, agreement. Only the
     * first failure shows a toast.
     */
    private void login() {
        // All three fields are read whatever the mode. The hidden field is ignored, so an empty
        // password does not block an SMS login.
        String mobile = PhoneUtils.toStringOrEmpty(mobileEditText.getText()).trim();
        String code = PhoneUtils.toStringOrEmpty(verificationCodeEditText.getText()).trim();
        String password = PhoneUtils.toStringOrEmpty(passwordEditText.getText()).trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!PhoneUtils.isPhoneNumber(mobile)) {
            showToast("手机号码格式不正确");
            return;
        }
        if (smsMode && TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (!smsMode && TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (!agreeCheckBox.isChecked()) {
            showToast("请先同意用户协议");
            return;
        }
        // The keyboard is hidden only after every check passes, just before the request starts.
        KeyboardUtils.hideKeyboard(this);
        if (smsMode) {
            presenter.loginByCode(mobile, code);
        } else {
            presenter.loginByPassword(mobile, password);
        }
    }

    /**
     * The message argument is not used; the dialog shows the tip set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }

    /**
     * smsEnabled is also read by the mobile watcher. Enabling only activates the button for a valid
     * number.
     */
    public void setSmsEnabled(boolean enabled) {
        // smsEnabled is stored first, because the mobile watcher reads it on every keystroke.
        smsEnabled = enabled;
        String mobile = PhoneUtils.toStringOrEmpty(mobileEditText.getText()).trim();
        // For example, enabled true with an empty or invalid mobile still leaves the button
        // disabled.
        btn_sms.setEnabled(enabled && PhoneUtils.isPhoneNumber(mobile));
        btn_sms.setBackgroundResource(btn_sms.isEnabled() ? R.drawable.shape_sms : R.drawable.shape_default);
    }

    /**
     * UserManager has already stored the user (LoginEvent). A login started from the spec popup
     * hands product, spec and count back to the product page; a new account goes on to set its
     * password.
     */
    public void onLoginSuccess(LoginUserInfo loginUserInfo) {
        Intent intent = getIntent();
        // These extras are present only when a cart add or purchase started the login.
        String productSign = intent.getStringExtra("product_sign");
        if (!TextUtils.isEmpty(productSign)) {
            ProductCartOrderEvent event = new ProductCartOrderEvent();
            event.productSign = productSign;
            // Each value is read as Serializable and cast to Integer, so the caller must put it as
            // an Integer.
            event.productId = (Integer) intent.getSerializableExtra("product_id");
            event.productSpecificationsId = (Integer) intent.getSerializableExtra("spc_id");
            event.productCount = (Integer) intent.getSerializableExtra("product_count");
            // The event is posted before finish() so the product page can resume the interrupted
            // action.
            EventBus.getDefault().post(event);
        }
        // A null result skips the set-password step.
        if (loginUserInfo != null && loginUserInfo.isNew) {
            Navigator.openNewLogin(this);
        }
        // The screen finishes in every case, including after opening the new-account page.
        finish();
    }

    /**
     * 账号注销申请中：先提示，用户选择撤销后再确认，确认后取消注销申请。
     */
    public void showDelCancellationNotePopup() {
        DelCancellationNotePopup notePopup = new DelCancellationNotePopup(this);
        // The apply popup is created only after the user confirms the note popup.
        notePopup.setDelCancellationNote(() -> {
            DelCancellationApplyPopup applyPopup = new DelCancellationApplyPopup(this);
            applyPopup.setDelCancellationApply(() ->
                    presenter.cancelAccountDestroy(PhoneUtils.toStringOrEmpty(mobileEditText.getText()).trim()));
            new XPopup.Builder(this).asCustom(applyPopup);
            applyPopup.show();
        });
        new XPopup.Builder(this).asCustom(notePopup);
        notePopup.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so whether the screen closes depends on
        // cancelLoginAndClose.
        presenter.cancelLoginAndClose();
    }
}

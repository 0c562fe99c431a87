/*
 * Runs the email-binding screen: the user types an address, requests a code, then submits the
 * address and code together. A watcher on the address field enables the send-code button only for
 * a non-empty, well-formed address, and focus listeners swap backgrounds to show focus and format
 * errors. Both button handlers check the input locally before passing trimmed text to the
 * presenter, which is built with this activity. showLoading, hideLoading, showToast,
 * setSmsButtonText and finishBinding are the screen's outputs, and the loading ones need initView
 * to have built the dialog first.
 */
package com.obvator.mall.mvp.ui.activity;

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
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.event.UpadteEmailEvent;
import com.obvator.mall.mvp.presenter.AddEmailTwoPresenter;
import com.obvator.mall.widget.ClearEditText;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddEmailTwoActivity extends BaseMvpActivity<AddEmailTwoPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.mobileEditText)
    ClearEditText mobileEditText;
    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;

    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;


    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;
    @BindView(R.id.layout_login)
    LinearLayout layout_login;

    /**
     * Built once in initView as a loading dialog the user can't cancel, so showLoading and
     * hideLoading must not run before initView.
     */
    private QMUITipDialog progressDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_email_two;
    }

    public boolean isTitleBarShown() {
        return true;
    }

    @Override
    public AddEmailTwoPresenter createPresenter() {
        return new AddEmailTwoPresenter(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorWhite).init();

        tv_toolbar_title.setText("绑定邮箱");

        // The toolbar back arrow simply finishes this screen.
        img_toolbar_left.setOnClickListener(v->finish());

        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-checks the whole text, so the send-code button turns off again as
                // soon as a deletion leaves the address empty or malformed.
                if (!TextUtils.isEmpty(s) && PhoneUtils.isEmail(s.toString())) {
                    updateSmsButton(true);
                } else {
                    updateSmsButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mobileEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    mobileEditText.setBackgroundResource(R.drawable.input_bg_focused);
                } else {
                    // On losing focus, an empty field keeps the normal background. Only a
                    // non-empty, malformed address gets the error background, so a blank field is
                    // only flagged when a button is tapped.
                    if (!TextUtils.isEmpty(mobileEditText.getText().toString().trim())) {
                        if (PhoneUtils.isEmail(mobileEditText.getText().toString().trim())) {
                            mobileEditText.setBackgroundResource(R.drawable.input_bg_normal);
                        } else {
                            mobileEditText.setBackgroundResource(R.drawable.input_bg_error);
                        }
                    } else {
                        mobileEditText.setBackgroundResource(R.drawable.input_bg_normal);
                    }
                }
            }
        });

        verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                verificationCodeEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    // The highlight goes on the enclosing layout_sms rather than on the code field
                    // itself.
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
                // Only the background tracks whether a code has been typed; the submit click
                // handler checks for an empty code on its own.
                if (!TextUtils.isEmpty(s)) {
                    btn_button.setEnabled(true);
                    btn_button.setBackgroundResource(R.drawable.btn_active_gradient);
                } else {
                    btn_button.setEnabled(true);
                    btn_button.setBackgroundResource(R.drawable.btn_disabled_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        bindListeners();
    }



    private void bindListeners() {
        // Tapping the surrounding layout hides the soft keyboard.
        layout_login.setOnClickListener(v-> KeyboardUtils.hideKeyboard(this));
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测验证码和邮箱
                if (TextUtils.isEmpty(verificationCodeEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // Reached only when a code is present. With both fields empty, the missing-code
                // toast shows, because the code is checked first.
                if (TextUtils.isEmpty(mobileEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入邮箱");
                    return;
                }

                // Format is checked only after emptiness, so an empty address gets the
                // missing-address prompt and not the format one.
                if (!PhoneUtils.isEmail(mobileEditText.getText().toString().trim())) {
                    showToast("邮箱格式有误");
                    return;
                }
                /**
                 * 验证验证码的正确性
                 */

                presenter.verifyAndUpdateEmail(mobileEditText.getText().toString().trim(),
                        verificationCodeEditText.getText().toString().trim());
            }
        });
        // Reads the address through PhoneUtils.toStringOrEmpty rather than the trim used on submit, then
        // applies the same empty and format checks.
        btn_sms.setOnClickListener(v -> {
            String number = PhoneUtils.toStringOrEmpty(mobileEditText.getText());
            if (TextUtils.isEmpty(number)) {
                showToast("请输入邮箱");
                return;
            }
            if (!PhoneUtils.isEmail(number)) {
                showToast("邮箱格式有误");
                return;
            }
            // Only a non-empty, well-formed address reaches the presenter here. The address
            // watcher also keeps this button disabled for such input.
            presenter.sendEmailCode(number);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 设置发送验证码按钮是否可点击
     */
    public void updateSmsButton(boolean useable) {
        // The drawable and the enabled flag change together, so the button looks active exactly
        // when it accepts taps.
        if (useable) {
            btn_sms.setBackgroundResource(R.drawable.sms_btn_enabled);
            btn_sms.setEnabled(true);
        } else {
            btn_sms.setBackgroundResource(R.drawable.sms_btn_disabled);
            btn_sms.setEnabled(false);
        }
    }

    /**
     * statusMsg is not shown; the dialog keeps the tip text set in initView.
     */
    public void showLoading(String statusMsg) {
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Only the label changes here; the enabled state is left to updateSmsButton.
     */
    public void setSmsButtonText(String sms_resend) {
        btn_sms.setText(sms_resend);
    }

    /**
     * Dismisses the same non-cancellable dialog; this is the only place in the class that closes
     * it.
     */
    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * The success screen is opened before finishing, and the event is posted after finish(), which
     * does not tear the activity down at once.
     */
    public void finishBinding() {
        Navigator.openAddEmailSuccess(this);
        finish();
        EventBus.getDefault().post(new UpadteEmailEvent());
    }

    /**
     * Closes this screen whenever an UpadteEmailEvent reaches it, including the one finishBinding
     * posts if the activity is registered at that moment.
     */
    @Subscriber
    public void upadteEmailEvent(UpadteEmailEvent UpadteEmailEvent) {
        finish();
    }

}

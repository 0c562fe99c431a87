/*
 * Second step of changing the account email: the user types a new address, requests a code with
 * btn_sms, types the code and confirms with btn_button, which passes both trimmed values to
 * UpdateEmailTwoPresenter.verifyAndUpdateEmail. Text watchers and focus listeners keep each
 * button's enabled state and each field's background in line with whether the input is a valid
 * email or a non-empty code. The presenter is built with this activity, and the public methods
 * below are what it can call to show loading, change the send button and report success.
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
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.event.UpadteEmailEvent;
import com.obvator.mall.mvp.presenter.UpdateEmailTwoPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @description 修改邮箱
 */

public class UpdateEmailTwoActivity extends BaseMvpActivity<UpdateEmailTwoPresenter> implements ProgressView {

    @BindView(R.id.layout_login)
    LinearLayout layout_login;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.mobileEditText)
    ClearEditText mobileEditText;
    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;//发送验证码
    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;//确定
    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;
    /**
     * Built once in initView and made non-cancelable, so back or an outside tap cannot close it
     * and only hideLoading dismisses it; calling showLoading before initView would find it null.
     */
    private QMUITipDialog loadingDialog;

    @Override public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white)
                .init();
        tv_toolbar_title.setText("修改邮箱");
        img_toolbar_left.setOnClickListener(view -> finish());

        // Live gate for the send-code button: it is enabled only while the current text passes
        // PhoneUtils.isEmail, and the disabled background is swapped in together with it.
        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start,
                                                int before, int count) {
                // Works on the raw, untrimmed text, unlike the focus listener and click handlers,
                // which trim first.
                if (TextUtils.isEmpty(s) || !PhoneUtils.isEmail(s.toString())) {
                    btn_sms.setBackgroundResource(R.drawable.phone_send_code_enable_bg);
                    btn_sms.setEnabled(false);
                } else {
                    btn_sms.setBackgroundResource(R.drawable.phone_send_code_bg);
                    btn_sms.setEnabled(true);
                }

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // Gives feedback when the field loses focus, not while typing: an invalid address turns
        // the error background on, while an empty or valid one shows the neutral "sure"
        // background.
        mobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean hasFocus) {
                mobileEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    mobileEditText.setBackgroundResource(R.drawable.phone_active_bg);
                } else {
                    if (!TextUtils.isEmpty(mobileEditText.getText().toString().trim())) {
                        if (PhoneUtils.isEmail(mobileEditText.getText().toString().trim())) {
                            mobileEditText.setBackgroundResource(R.drawable.phone_sure_bg);

                        } else {
                            mobileEditText.setBackgroundResource(R.drawable.phone_error_bg);
                        }
                    } else {
                        // An empty field is not flagged as an error; the empty case is reported
                        // only when a button is pressed.
                        mobileEditText.setBackgroundResource(R.drawable.phone_sure_bg);
                    }
                }
            }
        });
        // Styles the wrapping layout_sms instead of the edit text itself, so the highlight covers
        // the code field together with the send button beside it.
        verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean hasFocus) {
                verificationCodeEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_sms.setBackgroundResource(R.drawable.phone_active_bg);
                } else {
                    layout_sms.setBackgroundResource(R.drawable.phone_sure_bg);
                }
            }
        });
        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start,
                                                int before, int count) {
                // The confirm button only needs a non-empty code here; the email is checked again
                // on click.
                if (!TextUtils.isEmpty(s)) {
                    btn_button.setEnabled(true);
                    btn_button.setBackgroundResource(R.drawable.phone_btn_bg);
                } else {
                    btn_button.setEnabled(false);
                    btn_button.setBackgroundResource(R.drawable.phone_btn_enble_bg);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        // Runs last so the views are set up before any click can be handled.
        setListeners();
    }

    @Override public void initData(Bundle savedInstanceState) {

    }

    private void setListeners() {
        // Tapping the background hides the soft keyboard.
        layout_login.setOnClickListener(view -> KeyboardUtils.hideKeyboard(this));
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Checks run in this order and stop at the first failure. With both fields empty
                // the user sees "please enter code" first; with code "1234" and email "abc" only
                // the format toast shows and the presenter is not called.
                if (TextUtils.isEmpty(verificationCodeEditText.getText().toString().trim())) {

                    ToastUtils.show("请输入验证码");

                    return;
                }
                if (TextUtils.isEmpty(mobileEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入邮箱");
                    return;
                }
                if (!PhoneUtils.isEmail(mobileEditText.getText().toString().trim())) {
                    showToast("邮箱格式有误");
                    return;
                }

                // Both values are trimmed again here, so surrounding spaces never reach the
                // presenter.
                presenter.verifyAndUpdateEmail(mobileEditText.getText().toString().trim(),
                        verificationCodeEditText.getText().toString().trim());
            }
        });
        btn_sms.setOnClickListener(view -> {
            // The button can only be tapped once the watcher has judged the text valid, but the
            // text is validated again here before the code request.
            String phone = PhoneUtils.toStringOrEmpty(mobileEditText.getText());

            if (TextUtils.isEmpty(phone)) {
                showToast("请输入邮箱");
                return;
            }
            if (!PhoneUtils.isEmail(phone)) {
                showToast("邮箱格式有误");
                return;
            }

            presenter.sendEmailCode(phone);
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_update_email_two;
    }

    /**
     * Ignores msg; the dialog always shows the fixed tip word set in initView.
     */
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    public void hideLoading() {

        loadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override public boolean useEventBus() {
        return true;
    }


    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }


    /**
     * Uses the same background and enabled pairing as the email watcher, so a later text change
     * can re-enable the button whatever state was set here.
     */
    public void setSmsButtonEnabled(boolean enabled) {
        if (enabled) {
            btn_sms.setBackgroundResource(R.drawable.phone_send_code_bg);
            btn_sms.setEnabled(true);
        } else {
            btn_sms.setBackgroundResource(R.drawable.phone_send_code_enable_bg);
            btn_sms.setEnabled(false);
        }
    }

    /**
     * Opens the success screen, closes this one, then posts UpadteEmailEvent so any other screen
     * subscribed to it also finishes.
     */
    public void onEmailUpdated() {

        Navigator.openUpdateEmailSuccess(this);

        finish();
        EventBus.getDefault().post(new UpadteEmailEvent());
    }

    /**
     * Closes this screen whenever an UpadteEmailEvent is posted, including the one this screen
     * posts in onEmailUpdated.
     */
    @Subscriber
    public void upadteEmailEvent(UpadteEmailEvent upadteEmailEvent) {
        finish();
    }

    @Override public UpdateEmailTwoPresenter createPresenter() {
        return new UpdateEmailTwoPresenter(this);
    }
}

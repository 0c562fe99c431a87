/*
 * Drives a password-reset screen: the user enters a phone number, asks for an SMS code, then types
 * the code and a new password and submits. initView wires focus and text listeners that restyle
 * the fields and switch the SMS and confirm buttons on or off, and bindListeners adds the eye
 * toggle, the keyboard dismiss and the submit checks. Both network actions go through the
 * presenter made by createPresenter. The flag smsEnabled is shared between setSmsEnabled and the
 * phone TextWatcher. showLoading, hideLoading, setSmsButtonText, setSmsEnabled and
 * onPasswordChanged are not called inside this class; they let outside code report progress and
 * results.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.event.ChangePasswordEvent;
import com.obvator.mall.mvp.presenter.ForgetPasswordPresenter;
import com.obvator.mall.widget.ClearEditText;

import org.simple.eventbus.EventBus;

//忘记密码
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ProgressView {

    @BindView(R.id.btn_button)
    AppCompatButton btn_button;                        //确定按钮

    @BindView(R.id.passwordEditText)
    ClearEditText passwordEditText;                   //输入密码

    @BindView(R.id.layout_password)
    LinearLayout layout_password;                     //密码框

    @BindView(R.id.img_eye)
    ImageView img_eye;                                //显示密码按钮

    @BindView(R.id.mobileEditText)
    ClearEditText mobileEditText;                     //输入手机号码

    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;           //输入验证码

    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;                          //验证码框

    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;                          //获取验证码按钮

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;                       //左边按钮

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;               //标题

    @BindView(R.id.tv_low)
    AppCompatTextView tv_low;                         //密码强度 弱

    @BindView(R.id.tv_middle)
    AppCompatTextView tv_middle;                      //密码强度 中

    @BindView(R.id.tv_high)
    AppCompatTextView tv_high;                        //密码强度 强

    /**
     * Tapping anywhere on this root layout hides the soft keyboard, as wired in bindListeners.
     */
    @BindView(R.id.layout_login)
    LinearLayout layout_login;                        //登录布局

    /**
     * 加载提示对话框
     */
    private QMUITipDialog loadingDialog;

    //获取短信验证码，默认可点击
    private boolean smsEnabled = true;
    //默认不显示密码
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Dark status-bar icons over a white navigation bar; keyboardEnable(false) keeps
        // ImmersionBar from adjusting the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        //绑定事件
        bindListeners();

        tv_toolbar_title.setText("忘记密码");
        img_toolbar_left.setOnClickListener(v -> finish());

        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The SMS button is enabled only when all three hold: the text is non-empty,
                // PhoneUtils accepts it as a phone number, and smsEnabled is true. So while
                // setSmsEnabled(false) is in effect, typing a valid number still takes the grey
                // shape_default branch and leaves the button disabled.
                if (!TextUtils.isEmpty(s) && PhoneUtils.isPhoneNumber(s.toString()) && smsEnabled) {
                    btn_sms.setBackgroundResource(R.drawable.shape_sms);
                    btn_sms.setEnabled(true);
                } else {
                    btn_sms.setBackgroundResource(R.drawable.shape_default);
                    btn_sms.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The clear icon is shown only while the field has focus.
                mobileEditText.setClearIconVisible(hasFocus);

                if(hasFocus){
                    mobileEditText.setBackgroundResource(R.drawable.shape_edit_text2);
                }else {

                    // On blur the text is trimmed, so a field holding only spaces counts as empty.
                    // Empty or valid gives the normal shape_edit_text3 border, and a non-empty
                    // invalid number gives shape_edit_text4, so a bad number stays marked after
                    // the user leaves the field.
                    if(!TextUtils.isEmpty(mobileEditText.getText().toString().trim())){

                        if(!PhoneUtils.isPhoneNumber(mobileEditText.getText().toString().trim())){
                            mobileEditText.setBackgroundResource(R.drawable.shape_edit_text4);
                        }else {
                            mobileEditText.setBackgroundResource(R.drawable.shape_edit_text3);
                        }
                    }else {
                        mobileEditText.setBackgroundResource(R.drawable.shape_edit_text3);
                    }
                }
            }
        });

        verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Unlike the phone field, the code and password fields restyle their enclosing
                // layout (layout_sms, layout_password) rather than the EditText itself.
                verificationCodeEditText.setClearIconVisible(hasFocus);

                if(hasFocus){
                    layout_sms.setBackgroundResource(R.drawable.shape_edit_text2);
                }else {
                    layout_sms.setBackgroundResource(R.drawable.shape_edit_text3);
                }
            }
        });

        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                passwordEditText.setClearIconVisible(hasFocus);

                if(hasFocus){
                    layout_password.setBackgroundResource(R.drawable.shape_edit_text2);
                }else {
                    layout_password.setBackgroundResource(R.drawable.shape_edit_text3);
                }
            }
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text enables the confirm button, even a single space; the real
                // password rules are only checked in the click handler.
                if(TextUtils.isEmpty(s)){
                    btn_button.setBackgroundResource(R.drawable.shape_default_button);
                    btn_button.setEnabled(false);
                }else {
                    btn_button.setBackgroundResource(R.drawable.shape_sms11);
                    btn_button.setEnabled(true);
                }

                // Runs on every keystroke, including when the text is cleared, which resets all
                // three strength bars.
                updatePasswordStrength(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_sms.setOnClickListener(v->{

            // The number is checked again before sending, without trimming. An empty number and a
            // badly formatted number each get their own toast, and only a valid number reaches
            // presenter.sendVerificationCode.
            String mobile = PhoneUtils.toStringOrEmpty(mobileEditText.getText());

            if (TextUtils.isEmpty(mobile)) {
                showToast("请输入手机号码");
                return;
            }

            if (!PhoneUtils.isPhoneNumber(mobile)) {
                showToast("手机号码格式不正确");
                return;
            }

            presenter.sendVerificationCode(mobile);
        });

        //创建一个提示对话框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");

        // The dialog is built once here and reused by showLoading and hideLoading, so initView
        // must run before either is used. setCancelable(false) stops the back key from dismissing
        // it.
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String toast) {
        ToastUtils.show(toast);
    }

    /**
     * Posts ChangePasswordEvent on the default EventBus, opens the success screen, then finishes
     * so that back does not return to the reset form.
     */
    public  void onPasswordChanged() {
        //发送修改密码成功的事件
        EventBus.getDefault().post(new ChangePasswordEvent());

        Navigator.openUpdatePasswordSuccess(this);
        finish();
    }

    //绑定点击事件
    private void bindListeners() {

        //隐藏软键盘
        layout_login.setOnClickListener(v -> KeyboardUtils.hideKeyboard(this));

        // passwordVisible records the current mode. HideReturnsTransformationMethod shows plain
        // text, and PasswordTransformationMethod masks it.
        img_eye.setOnClickListener(v->{
            if (passwordVisible) {
                //切换成暗文
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordVisible = false;
                img_eye.setImageResource(R.mipmap.icon_key_eyes_close);
                // After the transformation method is swapped the cursor is moved back to the end
                // of the text, so the user can keep typing where they left off.
                passwordEditText.setSelection(passwordEditText.getText().length());
            } else {
                //切换成明文
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordVisible = true;
                img_eye.setImageResource(R.mipmap.icon_key_eyes_open);
                passwordEditText.setSelection(passwordEditText.getText().length());
            }
        });

        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three values are trimmed before the checks and before sending. For example,
                // '  abc123 ' is judged as 'abc123', which has length 6 and passes the length
                // rule.
                String password = PhoneUtils.toStringOrEmpty(passwordEditText.getText().toString());
                String code = PhoneUtils.toStringOrEmpty(verificationCodeEditText.getText().toString());
                String mobile = PhoneUtils.toStringOrEmpty(mobileEditText.getText().toString());

                // The checks run in order and stop at the first failure, so only one toast
                // appears: mobile, code and password must be present, then the password needs at
                // least 6 characters, no inner space, and must pass PhoneUtils.isTooSimple.
                // Example: 'ab 1234' has length 7 but fails on its inner space.
                if (TextUtils.isEmpty(mobile.trim())) {
                    showToast("手机号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(code.trim())) {
                    showToast("验证码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(password.trim())) {
                    showToast("新密码不能为空");
                    return;
                }

                //密码不能少于6位
                if (password.trim().length() < 6) {
                    showToast("新密码不能少于6位");
                    return;
                }

                //密码不能有空格
                if (password.trim().contains(" ")) {
                    showToast("新密码不能包含空格");
                    return;
                }

                //不能是10位以下纯数字/字母/半角符号
                if (PhoneUtils.isTooSimple(password.trim())) {
                    showToast("新密码不能是10位以下纯数字/字母/半角符号");
                    return;
                }

                // Arguments go in the order mobile, password, code, all trimmed.
                presenter.resetPassword(mobile.trim(), password.trim(), code.trim());
            }
        });
    }

    /**
     * 修改密码强度显示
     *
     * @param cs 文本
     */
    public void updatePasswordStrength(CharSequence cs) {

        // Maps the level string to bar drawables: 弱 fills only tv_low, 中 fills low and middle, and
        // 强 fills all three, each level with its own drawable. A level matching none of the three
        // leaves the bars as they were, and empty text resets all three to shape_line.
        if (!TextUtils.isEmpty(cs)) {
            String level = PhoneUtils.checkPasswordStrength(cs.toString().trim());
            //弱
            if ("弱".equals(level)) {

                tv_low.setBackgroundResource(R.drawable.shape_round11);
                tv_middle.setBackgroundResource(R.drawable.shape_line);
                tv_high.setBackgroundResource(R.drawable.shape_line);

                //中
            } else if ("中".equals(level)) {

                tv_low.setBackgroundResource(R.drawable.shape_round12);
                tv_middle.setBackgroundResource(R.drawable.shape_round12);
                tv_high.setBackgroundResource(R.drawable.shape_line);

                //强
            } else if ("强".equals(level)) {

                tv_low.setBackgroundResource(R.drawable.shape_round13);
                tv_middle.setBackgroundResource(R.drawable.shape_round13);
                tv_high.setBackgroundResource(R.drawable.shape_round13);
            }

            //空
        } else {
            tv_low.setBackgroundResource(R.drawable.shape_line);
            tv_middle.setBackgroundResource(R.drawable.shape_line);
            tv_high.setBackgroundResource(R.drawable.shape_line);
        }
    }

    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }

    /**
     * Stores the flag read by the phone TextWatcher and restyles btn_sms at once. While the flag
     * is false, editing mobileEditText keeps the button disabled.
     */
    public void setSmsEnabled(boolean enabled) {

        if(enabled){
            smsEnabled = true;
            btn_sms.setBackgroundResource(R.drawable.shape_sms);
            btn_sms.setEnabled(true);
        }else {
            smsEnabled = false;
            btn_sms.setBackgroundResource(R.drawable.shape_default);
            btn_sms.setEnabled(false);
        }
    }
}

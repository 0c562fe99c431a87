/*
 * Runs the change-password screen, which has masked fields for the old password, the new password
 * and its repeat, a submit button, three strength bars and a loading dialog. initView styles the
 * status bar, attaches every listener and builds the dialog. Text watchers on the three fields
 * keep the button disabled until each field has text, and the new-password watcher also redraws
 * the strength bars. Submit runs an ordered chain of checks, and when all of them pass it hands
 * the old password and the trimmed new password to the presenter. The public callbacks open or
 * close the dialog, show a toast, or move on to the success screen.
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
import com.obvator.mall.mvp.presenter.UpdatePasswordPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;

public class UpdatePasswordActivity extends BaseMvpActivity<UpdatePasswordPresenter> implements ProgressView {

    /**
     * Submit button. The three text watchers set its background and its enabled state together, so
     * it accepts taps only while every field has text.
     */
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    /**
     * Holds the new password. Submit reads it as password, and it is the only field that drives
     * the strength bars.
     */
    @BindView(R.id.passwordEditText)
    ClearEditText passwordEditText;
    /**
     * Holds the current password, which submit reads trimmed as oldPwd.
     */
    @BindView(R.id.oldPassword)
    ClearEditText oldPassword;
    /**
     * Holds the repeat of the new password, which submit reads trimmed as againPwd. It pairs with
     * layout_password_again and img_eye_new.
     */
    @BindView(R.id.newPassword)
    ClearEditText newPassword;
    /**
     * Wrapper around passwordEditText whose background switches with that field's focus.
     */
    @BindView(R.id.layout_password)
    LinearLayout layout_password;
    @BindView(R.id.img_eye)
    ImageView img_eye;
    @BindView(R.id.layout_password_old)
    LinearLayout layout_password_old;
    @BindView(R.id.img_eye_old)
    ImageView img_eye_old;
    @BindView(R.id.layout_password_again)
    LinearLayout layout_password_again;
    @BindView(R.id.img_eye_new)
    ImageView img_eye_new;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    /**
     * The three strength bars, lit from left to right by updatePasswordStrength.
     */
    @BindView(R.id.tv_low)
    AppCompatTextView tv_low;
    @BindView(R.id.tv_middle)
    AppCompatTextView tv_middle;
    @BindView(R.id.tv_high)
    AppCompatTextView tv_high;
    /**
     * Outer container. A tap on it hides the soft keyboard.
     */
    @BindView(R.id.layout_login)
    LinearLayout layout_login;


    //是否显示密码
    private boolean passwordVisible = false;
    //是否显示密码
    private boolean oldPasswordVisible = false;

    /**
     * Mask state of the repeat field, toggled by img_eye_new. It starts false, so the first tap on
     * that icon switches the field to plain text.
     */
    private boolean newPasswordVisible = false;

    /**
     * Built at the end of initView, so showLoading and hideLoading must not run before initView
     * has.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public int getLayoutId(Bundle savedState) {
        return R.layout.activity_update_password;
    }

    @Override
    public void initData(Bundle savedState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public UpdatePasswordPresenter createPresenter() {
        // The activity passes itself to the presenter as its view.
        return new UpdatePasswordPresenter(this);
    }

    @Override
    public void initView(Bundle savedState) {

        // Sets dark status-bar icons and a fixed navigation-bar color. keyboardEnable(false) stops
        // ImmersionBar from adjusting the layout for the soft keyboard.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        // Attaches the three eye toggles, the keyboard-hiding tap and the submit handler.
        bindListeners();
        tv_toolbar_title.setText("修改密码");
        // The toolbar back icon closes the screen without a prompt.
        img_toolbar_left.setOnClickListener(view -> finish());
        // Each field shows its clear icon only while it has focus, and it swaps its wrapper
        // between the focused and normal backgrounds.
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                passwordEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_password.setBackgroundResource(R.drawable.input_bg_focused);
                } else {
                    layout_password.setBackgroundResource(R.drawable.input_bg_normal);
                }
            }
        });
        oldPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                oldPassword.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_password_old.setBackgroundResource(R.drawable.input_bg_focused);
                } else {
                    layout_password_old.setBackgroundResource(R.drawable.input_bg_normal);
                }
            }
        });
        newPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                newPassword.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_password_again.setBackgroundResource(R.drawable.input_bg_focused);
                } else {
                    layout_password_again.setBackgroundResource(R.drawable.input_bg_normal);
                }
            }
        });
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each watcher tests its own new text untrimmed and the other two fields trimmed.
                // A field holding only spaces therefore counts as filled while it is being edited,
                // but as empty when another field changes. Submit still rejects such values.
                if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(oldPassword.getText().toString().trim()) ||
                        TextUtils.isEmpty(newPassword.getText().toString().trim())) {
                    btn_button.setBackgroundResource(R.drawable.btn_disabled_gray);
                    btn_button.setEnabled(false);
                } else {
                    btn_button.setBackgroundResource(R.drawable.btn_active_gradient);
                    btn_button.setEnabled(true);
                }
                // Runs on every edit, including the one that empties the field, which turns the
                // bars off.
                updatePasswordStrength(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Applies the same enable rule from the old-password field, and the repeat-field watcher
        // below does the same. Neither of them touches the strength bars.
        oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(newPassword.getText().toString().trim()) ||
                        TextUtils.isEmpty(passwordEditText.getText().toString().trim())) {
                    btn_button.setBackgroundResource(R.drawable.btn_disabled_gray);
                    btn_button.setEnabled(false);
                } else {
                    btn_button.setBackgroundResource(R.drawable.btn_active_gradient);
                    btn_button.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(oldPassword.getText().toString().trim()) ||
                        TextUtils.isEmpty(passwordEditText.getText().toString().trim())) {
                    btn_button.setBackgroundResource(R.drawable.btn_disabled_gray);
                    btn_button.setEnabled(false);
                } else {
                    btn_button.setBackgroundResource(R.drawable.btn_active_gradient);
                    btn_button.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Loading dialog with a fixed wait message. It is not cancelable, so back and outside taps
        // cannot close it, and only hideLoading does.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...")
                .create();
        loadingDialog.setCancelable(false);
    }


    /**
     * Rates the trimmed text with PhoneUtils.checkPasswordStrength. "弱" gives tv_low its own
     * drawable and leaves the other two at the empty-state drawable. "中" sets the first two to a
     * shared drawable. "强" sets all three to another shared drawable. Any other result leaves the
     * bars unchanged.
     */
    public void updatePasswordStrength(CharSequence charSequence) {
        // Null or empty text turns all three bars off, which is how clearing the field resets
        // them.
        if (!TextUtils.isEmpty(charSequence)) {
            // The text is trimmed before rating, so "abc123 " is rated as "abc123".
            String strength = PhoneUtils.checkPasswordStrength(charSequence.toString().trim());
            if ("弱".equals(strength)) {
                tv_low.setBackgroundResource(R.drawable.strength_bar_weak);
                tv_middle.setBackgroundResource(R.drawable.strength_bar_off);
                tv_high.setBackgroundResource(R.drawable.strength_bar_off);
            } else if ("中".equals(strength)) {
                tv_low.setBackgroundResource(R.drawable.strength_bar_medium);
                tv_middle.setBackgroundResource(R.drawable.strength_bar_medium);
                tv_high.setBackgroundResource(R.drawable.strength_bar_off);
            } else if ("强".equals(strength)) {
                tv_low.setBackgroundResource(R.drawable.strength_bar_strong);
                tv_middle.setBackgroundResource(R.drawable.strength_bar_strong);
                tv_high.setBackgroundResource(R.drawable.strength_bar_strong);
            }
        } else {
            tv_low.setBackgroundResource(R.drawable.strength_bar_off);
            tv_middle.setBackgroundResource(R.drawable.strength_bar_off);
            tv_high.setBackgroundResource(R.drawable.strength_bar_off);
        }
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // Hides the keyboard when the empty area around the form is tapped.
        layout_login.setOnClickListener(v -> KeyboardUtils.hideKeyboard(this));
        // Each eye icon flips its field between masked text (PasswordTransformationMethod) and
        // plain text (HideReturnsTransformationMethod), then updates its flag and icon. It also
        // puts the caret after the last character so typing continues at the end.
        img_eye.setOnClickListener(v -> {
            if (passwordVisible) {
                //变为隐藏状态
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordVisible = false;
                img_eye.setImageResource(R.mipmap.ic_eye_hide);
                passwordEditText.setSelection(passwordEditText.getText().length());
            } else {
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordVisible = true;
                img_eye.setImageResource(R.mipmap.ic_eye_show);
                passwordEditText.setSelection(passwordEditText.getText().length());
            }
        });
        img_eye_old.setOnClickListener(v -> {
            if (oldPasswordVisible) {
                //变为隐藏状态
                oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                oldPasswordVisible = false;
                img_eye_old.setImageResource(R.mipmap.ic_eye_hide);
                oldPassword.setSelection(oldPassword.getText().length());
            } else {
                oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                oldPasswordVisible = true;
                img_eye_old.setImageResource(R.mipmap.ic_eye_show);
                oldPassword.setSelection(oldPassword.getText().length());
            }
        });
        img_eye_new.setOnClickListener(v -> {
            if (newPasswordVisible) {
                //变为隐藏状态
                newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordVisible = false;
                img_eye_new.setImageResource(R.mipmap.ic_eye_hide);
                newPassword.setSelection(newPassword.getText().length());
            } else {
                newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPasswordVisible = true;
                img_eye_new.setImageResource(R.mipmap.ic_eye_show);
                newPassword.setSelection(newPassword.getText().length());
            }
        });
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new password is read untrimmed, while the old and repeat values are trimmed.
                // The checks run in order, and the first failure shows a toast and stops. The
                // length, space and weakness checks and the two equality checks all use the
                // trimmed new password. Example: new "abc12345 " with repeat "abc12345" passes
                // both the space check and the match check.
                String oldPwd = PhoneUtils.toStringOrEmpty(oldPassword.getText().toString().trim());
                String password = PhoneUtils.toStringOrEmpty(passwordEditText.getText().toString());
                String againPwd = PhoneUtils.toStringOrEmpty(newPassword.getText().toString().trim());
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("旧密码不能为空");
                } else if (TextUtils.isEmpty(password.trim())) {
                    showToast("新密码不能为空");
                } else if (TextUtils.isEmpty(againPwd)) {
                    showToast("请输入新密码");
                } else if (password.trim().length() < 6) {
                    showToast("新密码不能少于6位");
                } else if (password.trim().contains(" ")) {
                    showToast("新密码不能包含空格");
                } else if (PhoneUtils.isWeakPassword(password.trim())) {
                    showToast("新密码不能是10位以下纯数字/字母/半角符号");
                } else if (oldPwd.equals(password.trim())) {
                    // The comparison uses the trimmed new password, so an old "abc123" and a new "
                    // abc123 " count as the same.
                    showToast("新密码不能和旧密码相同");
                } else if (!againPwd.equals(password.trim())) {
                    showToast("新密码前后不一致");
                } else {
                    // Reached only when every check above passes. The presenter receives the old
                    // password and the trimmed new password, and the repeat is not sent.
                    presenter.updatePassword(oldPwd, password.trim());
                }
            }
        });
    }


    public void showLoading(String title) {
        // Shows the non-cancelable dialog built in initView, which stays until hideLoading
        // dismisses it.
        loadingDialog.show();
    }

    public void hideLoading() {
        // Closes the dialog opened by showLoading.
        loadingDialog.dismiss();
    }

    public void showToast(String message) {
        // Messages from the submit checks reach the user through this method.
        ToastUtils.show(message);
    }

    public void logout() {
        // Opens the success screen and finishes this activity, so the form is not left on the back
        // stack behind it.
        Navigator.openUpdatePasswordSuccess(this);
        finish();
    }

    public boolean enableImmersion() {
        return true;
    }
}

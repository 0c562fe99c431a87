/*
 * Screen where the user sets a password: each keystroke updates a three-segment strength
 * indicator, and the button submits the password. initView wires things in this order: system
 * bars, the keyboard-scroll listener, the click listeners from initListeners, the focus and text
 * watchers, and last the loading dialog. A click runs four checks on the trimmed text and calls
 * NewLoginPresenter.submitPassword only when all of them pass. The presenter is created with this
 * activity, which offers showLoading, hideLoading and showToast. passwordVisible decides whether
 * the eye toggle next masks or reveals the text.
 */
package com.obvator.mall.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.presenter.NewLoginPresenter;
import com.obvator.mall.widget.ClearEditText;

public class NewLoginActivity extends BaseMvpActivity<NewLoginPresenter> implements ProgressView {
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.passwordEditText)
    ClearEditText passwordEditText;
    @BindView(R.id.layout_password)
    LinearLayout layout_password;
    @BindView(R.id.img_eye)
    ImageView img_eye;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_skip)
    AppCompatTextView tv_skip;
    @BindView(R.id.tv_low)
    AppCompatTextView tv_low;
    @BindView(R.id.tv_middle)
    AppCompatTextView tv_middle;
    @BindView(R.id.tv_high)
    AppCompatTextView tv_high;
    @BindView(R.id.layout_login)
    LinearLayout layout_login;
    /**
     * Created at the end of initView, so showLoading and hideLoading must not run before initView
     * has finished.
     */
    private QMUITipDialog loadingDialog;//dialog
    /**
     * Must change together with the transformation method and the eye icon, or the next tap
     * applies the opposite of what the user sees.
     */
    private boolean passwordVisible = false; // 初始为隐藏状态

    /**
     * Called from initView once the views are bound: tapping the root layout hides the keyboard,
     * and the skip, eye and submit handlers are set here.
     */
    private void initListeners() {
        //隐藏软件盘
        layout_login.setOnClickListener(view -> KeyboardUtils.hideKeyboard(NewLoginActivity.this));
        // Skip, like the toolbar back arrow set in initView, closes the screen without submitting
        // anything.
        tv_skip.setOnClickListener(view -> finish());
        img_eye.setOnClickListener(view -> {
            // Each branch swaps the transformation, the flag and the icon together, then puts the
            // cursor back at the end of the text so it stays put while toggling.
            if (passwordVisible) {
                // 设置 EditText 的文本为隐藏
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // 更新标志及图标
                passwordVisible = false;
                img_eye.setImageResource(R.mipmap.ic_eye_hide);
                passwordEditText.setSelection(passwordEditText.getText().length());
            } else {
                // 设置 EditText 的文本为默认
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // 更新标志及图标
                passwordVisible = true;
                img_eye.setImageResource(R.mipmap.ic_eye_show);
                // 如果只想在 touch 后让EditText自动将光标移动到文字末尾，添加下一行
                passwordEditText.setSelection(passwordEditText.getText().length());
            }
        });

        // The checks run in a fixed order and stop at the first failure, so the user sees only one
        // toast per tap.
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = PhoneUtils.toStringOrEmpty(passwordEditText.getText());
                if (TextUtils.isEmpty(password.trim())) {
                    showToast("密码不能为空");
                    return;
                }
                // Length is measured after trimming: "  abc12  " counts as 5 characters and is
                // rejected, while "abc123" passes.
                if (password.trim().length() < 6) {
                    showToast("密码不能少于6位");
                    return;
                }
                // Trim has already removed the outer spaces, so only inner ones are caught here,
                // as in "abc 123".
                if (password.trim().contains(" ")) {
                    showToast("密码不能包含空格");
                    return;
                }
                // The rule itself is decided by PhoneUtils.isTooSimple; the toast text only
                // describes it to the user.
                if (PhoneUtils.isTooSimple(password.trim())) {
                    showToast("不能是10位以下纯数字/字母/半角符号");
                    return;

                }
                // Only the trimmed value reaches the presenter, so any leading or trailing spaces
                // the user typed are dropped.
                presenter.submitPassword(password.trim());
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true) // 状态栏字体是深色
                .navigationBarColor(R.color.colorBottom) // 设置导航栏颜色
                .init();
        //键盘弹出时滚动布局，使按钮保持在键盘上方
        scrollAboveKeyboard(layout_login, btn_button);
        initListeners();
        tv_toolbar_title.setText("新用户注册");
        img_toolbar_left.setOnClickListener(view -> finish());
        //监听密码编辑框焦点变化
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The clear icon shows only while the field has focus, and the border drawable
                // switches in step with it.
                passwordEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_password.setBackgroundResource(R.drawable.layout_edittext_focus);
                } else {
                    layout_password.setBackgroundResource(R.drawable.layout_edittext_unfocused);
                }
            }
        });

        // Only onTextChanged does any work; TextWatcher requires the other two callbacks, which
        // are left empty.
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any non-empty text enables the button, even text that is only spaces; the real
                // validation happens on click.
                if (!TextUtils.isEmpty(charSequence)) {
                    //设置登录按钮状态可点击
                    btn_button.setBackgroundResource(R.drawable.shape_new_login_active_btn);
                    btn_button.setEnabled(true);
                } else {
                    //设置登录按钮状态不可点击
                    btn_button.setBackgroundResource(R.drawable.shape_new_login_btn);
                    btn_button.setEnabled(false);
                }
                // Runs on every change, deletions included, so clearing the field resets the
                // indicator to all grey.
                updatePasswordStrength(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        //初始化dialog
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING); // 加载中图标
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Because it is not cancelable, the dialog stays up until hideLoading dismisses it.
        loadingDialog.setCancelable(false);
    }

    //页面初始化
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    //显示加载弹窗
    public void showLoading(String msg) {
        // Shows the dialog built in initView with its fixed tip text.
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //提醒信息
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    //关闭加载弹窗
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    //密码强度指示颜色
    public void updatePasswordStrength(CharSequence s) {
        // Empty input greys all three segments. Otherwise the trimmed text is rated, and the
        // segments fill from the left: a weak rating lights one in red, a medium rating lights
        // two, and a strong rating lights all three. A rating other than these three leaves the
        // segments as they were.
        if (!TextUtils.isEmpty(s)) {
            String strength = PhoneUtils.checkPasswordStrength(s.toString().trim());
            if ("弱".equals(strength)) {
                tv_low.setBackgroundResource(R.drawable.shape_new_login_red_button);
                tv_middle.setBackgroundResource(R.drawable.shape_new_login_unfocused_button);
                tv_high.setBackgroundResource(R.drawable.shape_new_login_unfocused_button);
            } else if ("中".equals(strength)) {
                tv_low.setBackgroundResource(R.drawable.shape_new_login_enabled_button);
                tv_middle.setBackgroundResource(R.drawable.shape_new_login_enabled_button);
                tv_high.setBackgroundResource(R.drawable.shape_new_login_unfocused_button);
            } else if ("强".equals(strength)) {
                tv_low.setBackgroundResource(R.drawable.shape_new_login_focus_button);
                tv_middle.setBackgroundResource(R.drawable.shape_new_login_focus_button);
                tv_high.setBackgroundResource(R.drawable.shape_new_login_focus_button);
            }
        } else {
            tv_low.setBackgroundResource(R.drawable.shape_new_login_unfocused_button);
            tv_middle.setBackgroundResource(R.drawable.shape_new_login_unfocused_button);
            tv_high.setBackgroundResource(R.drawable.shape_new_login_unfocused_button);

        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_new_login;
    }

    @Override
    public NewLoginPresenter createPresenter() {
        return new NewLoginPresenter(this);
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Keeps view above the soft keyboard by scrolling the content of layout. The listener runs on
     * every global layout pass, so it also scrolls back to the top when the keyboard closes.
     */
    public void scrollAboveKeyboard(final View layout, final View view) {
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                layout.getWindowVisibleDisplayFrame(r);
                int screenHeight = layout.getRootView().getHeight();
                int heightDifference = layout.getRootView().getHeight() - r.bottom;
                // A hidden strip taller than a quarter of the root height counts as an open
                // keyboard. For example, a root height of 2000 px with a visible bottom of 1200
                // gives 800 > 500, so the keyboard is taken as open.
                if (heightDifference > screenHeight / 4) {//判断键盘是否为显示状态
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    //location[1]为定位地按钮距离顶部的距离，再加上按钮的高度就是按钮的位置与底部的距离，减去键盘上面的窗口的高度就是需要滚动的高度
                    int scrollHeight = (location[1] + view.getHeight()) - r.bottom;
                    layout.scrollTo(0, scrollHeight);
                } else {
                    //键盘收起，不需要滚动了
                    layout.scrollTo(0, 0);
                }
            }
        });
    }
}

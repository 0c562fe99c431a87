/*
 * Runs the first step of changing the payment password: the user proves ownership of the account's
 * phone with an SMS code. The phone number comes from UserManager and is shown masked. The SMS
 * button calls presenter.sendSmsCode and the submit button calls presenter.verifySmsCode with the
 * trimmed code. The presenter drives the screen back through the public methods below: loading
 * dialog, SMS button text and enabled state, toasts, the service contact result, and
 * logoutAndExit, which moves on to step two. The screen also closes itself when an UpadtePswEvent
 * arrives on the event bus; UpdatePswTwoActivity posts one after a successful update.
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

import androidx.annotation.Nullable;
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
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.event.UpadtePswEvent;
import com.obvator.mall.mvp.presenter.UpdatePswOnePresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.widget.ClearEditText;

import org.simple.eventbus.Subscriber;

/**
 * <pre>
 *     desc  : 修改密码输入验证码页面
 * </pre>
 */
public class UpdatePswOneActivity extends BaseMvpActivity<UpdatePswOnePresenter> implements ProgressView {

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
     * Created once in initView and then shown and dismissed by showLoading and hideLoading, so
     * those calls rely on initView having run first.
     */
    private QMUITipDialog loadingDialog;
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_updatepsw_one;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public UpdatePswOnePresenter createPresenter() {
        return new UpdatePswOnePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white).init();
        tv_toolbar_title.setText("修改支付密码");
        img_toolbar_left.setOnClickListener(v -> finish());
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Back presses and outside touches cannot dismiss the dialog; only hideLoading closes it.
        loadingDialog.setCancelable(false);

        // The clear icon and the red border appear only while the code field has focus; losing
        // focus brings back the gray border.
        verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //更新EditText清除按钮是否显示
                verificationCodeEditText.setClearIconVisible(hasFocus);
                if (hasFocus) {
                    layout_sms.setBackgroundResource(R.drawable.shape_stok_red);
                } else {
                    layout_sms.setBackgroundResource(R.drawable.shape_stok_gray);
                }
            }
        });


        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only changes the button's look: the button stays clickable when the field
                // is empty, which is why its click handler checks for empty input again.
                if (!TextUtils.isEmpty(s)) {
                    btn_button.setBackgroundResource(R.drawable.shape_gradient_top);
                } else {
                    btn_button.setBackgroundResource(R.drawable.shape_gradient_top_false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bindListeners();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The mobile field is read straight from the stored user info, so a logged-in user must
        // exist when this runs; a null user info would throw here.
        tv_phone.setText(PhoneUtils.maskPhone(UserManager.getInstance().
                getUserInfo().mobile));
    }

    private void bindListeners() {
        // Tapping the outer layout hides the soft keyboard.
        layout_login.setOnClickListener(v -> KeyboardUtils.hideKeyboard(UpdatePswOneActivity.this));

        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a code made only of spaces counts as empty, and the
                // same trimmed text is what gets verified.
                if (TextUtils.isEmpty(verificationCodeEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                presenter.verifySmsCode(verificationCodeEditText.getText().toString().trim());
            }
        });

        btn_sms.setOnClickListener(v -> presenter.sendSmsCode());

        tv_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three arguments are passed as null.
                presenter.loadQidianInfo(null, null, null);
            }
        });
    }

    public Context asContext() {
        return this;
    }

    /**
     * The message is ignored; the dialog always shows the wait text set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Opens the second step and then finishes this screen, so pressing back in step two does not
     * return to the SMS screen.
     */
    public void logoutAndExit() {
        Navigator.openUpdatePswTwo(this);
        finish();
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    /**
     * Fired when step two posts its success event, so this screen does not stay on the back stack
     * after the password has changed.
     */
    @Subscriber
    public void upadtePswEvent(UpadtePswEvent event) {
        finish();
    }

    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }

    /**
     * A missing or empty URL falls back to the hotline, and if there is no hotline either, a
     * no-service toast is shown. Dashes are stripped before dialing, for example "400-123-4567"
     * becomes "4001234567".
     */
    public void showServiceInfo(QidianInfoResponse result) {
        if (null == result || TextUtils.isEmpty(result.url)) {
            if (null != result && !TextUtils.isEmpty(result.serviceHotline)) {
                String hotline = result.serviceHotline.replaceAll("-", "");
                Navigator.callPhoneWithPermission(this, hotline);
            } else {
                ToastUtils.show("暂无客服");
            }
        } else {
            // Only a URL with this exact prefix opens in the web view; any other URL is treated
            // like no URL, so the hotline or the toast is used instead.
            if (result.url.startsWith("https://wpa1.qq.com")) {
                Navigator.openQdWeb(asContext(), result.url, null, "平台客服");
            } else {
                if (!TextUtils.isEmpty(result.serviceHotline)) {
                    String hotline = result.serviceHotline.replaceAll("-", "");
                    Navigator.callPhoneWithPermission(this, hotline);
                } else {
                    ToastUtils.show("暂无客服");
                }
            }
        }
    }

    /**
     * The background and the enabled flag always change together, so a button that looks disabled
     * cannot be tapped.
     */
    public void setSmsEnabled(boolean isEnable) {
        if(isEnable) {
            btn_sms.setBackgroundResource(R.drawable.shape_gradient_sms);
            btn_sms.setEnabled(true);
        } else {
            btn_sms.setBackgroundResource(R.drawable.shape_gradient_sms_false);
            btn_sms.setEnabled(false);
        }
    }
}

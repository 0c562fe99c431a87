/*
 * Lets a legal representative confirm their identity with an SMS code. initData shows the
 * representative's name and ID number from UserManager. The send button passes the trimmed mobile
 * number to presenter.sendVerifyCode, and the confirm button passes the typed code to
 * presenter.verifyMobileCode. A text watcher on the mobile field turns both buttons on or off
 * together, based on PhoneUtils.isPhoneNumber and smsButtonEnabled. setSmsButtonState updates that
 * flag, so a disabled send button stays disabled while the number is edited.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.presenter.OrgLgMobileCheckPresenter;
import com.obvator.mall.user.UserManager;

import org.simple.eventbus.Subscriber;

public class OrgLgMobileCheckActivity extends BaseMvpActivity<OrgLgMobileCheckPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.ed_mobile)
    AppCompatEditText ed_mobile;
    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;
    @BindView(R.id.ed_code)
    AppCompatEditText ed_code;
    @BindView(R.id.ed_name)
    AppCompatTextView ed_name;
    @BindView(R.id.ed_idno)
    AppCompatTextView ed_idno;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    private QMUITipDialog loadingDialog;
    // 短信按钮状态（是否可点击）
    private boolean smsButtonEnabled = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.public_white).init();
        img_toolbar_left.setOnClickListener(view -> {
            finish();
        });
        tv_toolbar_title.setText("企业认证");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_service_black, 0, 0, 0);
        tv_toolbar_right.setOnClickListener((View) -> Navigator.openMainAtIndex(getContext(), 3));
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        ed_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // For example, with smsButtonEnabled true, a number accepted by
                // PhoneUtils.isPhoneNumber makes both buttons active. An edit that fails the check
                // greys out both buttons, and so does any edit made while smsButtonEnabled is
                // false.
                if (!TextUtils.isEmpty(charSequence) && PhoneUtils.isPhoneNumber(charSequence.toString()) && smsButtonEnabled) {
                    btn_sms.setBackgroundResource(R.drawable.bg_app_button);
                    btn_sms.setEnabled(true);
                    btn_button.setBackgroundResource(R.drawable.btn_active_gradient);
                    btn_button.setEnabled(true);
                } else {
                    btn_sms.setBackgroundResource(R.drawable.bg_app_button_d);
                    btn_sms.setEnabled(false);
                    btn_button.setBackgroundResource(R.drawable.bg_app_button_gray);
                    btn_button.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btn_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 发送验证码
                String mobile = ed_mobile.getText().toString().trim();
                // Trimming first means a field holding only spaces counts as empty and shows the
                // toast.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("请填手机号");
                    return;
                }
                presenter.sendVerifyCode(mobile);
            }
        });
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 确认法人手机
                String code = ed_code.getText().toString().trim();
                // A whitespace-only code is trimmed to empty and rejected here, before the
                // presenter is called.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请填写验证码");
                    return;
                }
                // Only the code is passed; the mobile number is not sent again with it.
                presenter.verifyMobileCode(code);
            }
        });
    }

    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's countdown before the base class runs its own teardown.
        presenter.cancelCountdown();
        super.onDestroy();
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Replaces the send button's label with the given text.
     */
    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }

    @Subscriber
    public void subOrgSuccessResult(SubOrgSuccessEvent event) {
        finish();
    }


    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Opens the result screen from this activity.
     */
    public void navigateToResult() {
        Navigator.openOrgCheckResult(getContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LoginUserInfo userInfo = UserManager.getInstance().getUserInfo();
        ed_name.setText(userInfo.getLegalRepName());
        // Shows the stored legal representative's data as read-only text, not as editable input.
        ed_idno.setText(userInfo.getLegalRepIdNo());
    }

    @Override
    public OrgLgMobileCheckPresenter createPresenter() {
        return new OrgLgMobileCheckPresenter(this);
    }

    /**
     * Updates the flag that the mobile-number watcher reads and restyles the send button only; the
     * confirm button keeps whatever state the watcher last set.
     */
    public void setSmsButtonState(boolean enabled) {
        if (enabled) {
            smsButtonEnabled = true;
            btn_sms.setBackgroundResource(R.drawable.bg_app_button);
            btn_sms.setEnabled(true);
        } else {
            smsButtonEnabled = false;
            btn_sms.setBackgroundResource(R.drawable.bg_app_button_d);
            btn_sms.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_agent_check_mobile;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public Context getContext() {
        return this;
    }
}

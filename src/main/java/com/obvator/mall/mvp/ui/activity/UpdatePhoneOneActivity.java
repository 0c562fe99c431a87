/*
 * First step of changing the account's phone number. It shows the current number masked, lets the
 * user request an SMS code and submit it to UpdatePhoneOnePresenter, and on success opens the
 * second step and closes itself. The presenter drives the screen through setSmsEnabled,
 * setSmsButtonText, showLoading, hideLoading, showToast, onPhoneUpdated and showCustomerService.
 * initView must run before any of these callbacks, because it builds the loading dialog and
 * attaches every listener.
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
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.presenter.UpdatePhoneOnePresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;

/**
 * 修改手机号
 */
public class UpdatePhoneOneActivity extends BaseMvpActivity<UpdatePhoneOnePresenter> implements ProgressView {
	@BindView(R.id.tv_toolbar_title)
	AppCompatTextView tv_toolbar_title;
	@BindView(R.id.img_toolbar_left)
	ImageView img_toolbar_left;
	@BindView(R.id.verificationCodeEditText)
	ClearEditText verificationCodeEditText;
	@BindView(R.id.btn_sms)
	AppCompatButton btn_sms;
	@BindView(R.id.btn_button)
	AppCompatButton btn_button;
	@BindView(R.id.layout_sms)
	LinearLayout layout_sms;
    @BindView(R.id.layout_login)
    LinearLayout layout_login;
	@BindView(R.id.tv_server)
	AppCompatTextView tv_server;
	@BindView(R.id.tv_phone)
	AppCompatTextView tv_phone;

	/**
	 * Created in initView, so showLoading and hideLoading depend on initView having already run.
	 */
	private QMUITipDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.auth_activity_updatephoneone;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
		tv_toolbar_title.setText("修改手机号");

		img_toolbar_left.setOnClickListener(v -> finish());

		QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
		builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
		builder.setTipWord("请稍候...");
		loadingDialog = builder.create();
		// Because the dialog is not cancelable, the back key cannot close it and only hideLoading
		// dismisses it.
		loadingDialog.setCancelable(false);

		verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The clear icon is shown only while the code field has focus, and the focus
				// colour goes on the surrounding layout_sms container rather than on the field
				// itself.
				verificationCodeEditText.setClearIconVisible(hasFocus);
				if (hasFocus) {
					layout_sms.setBackgroundResource(R.drawable.auth_ediittext_pink);
				} else {
					layout_sms.setBackgroundResource(R.drawable.auth_edittext_gray);
				}
            }
		});

		verificationCodeEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			    // The colour only shows whether any text is present and the button stays enabled
			    // either way, so onClick checks again. The text here is not trimmed: "  " gives
			    // auth_btn_bg, yet tapping then shows the empty-code toast.
			    if (!TextUtils.isEmpty(s)){
                    btn_button.setBackgroundResource(R.drawable.auth_btn_bg);
                }else {
                    btn_button.setBackgroundResource(R.drawable.auth_btn_bg_6);
                }
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		initListeners();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Reads the mobile number from the cached user info, so that info must already be loaded
		// when this screen opens.
		tv_phone.setText(PhoneUtils.maskPhone(UserManager.getInstance().getUserInfo().mobile));
	}

    private void initListeners() {
        // A tap on the outer layout hides the soft keyboard.
        layout_login.setOnClickListener(view -> KeyboardUtils.hideKeyboard(this));
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed before the empty check and again before sending, so " 1234 "
                // reaches the presenter as "1234".
                if (TextUtils.isEmpty(verificationCodeEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                presenter.verifySmsCode(verificationCodeEditText.getText().toString().trim());
            }
        });
        // No number is passed, so the presenter chooses where the code is sent.
        btn_sms.setOnClickListener(view -> presenter.sendSmsCode());
        tv_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadQidianInfo(null, null, null);
            }
        });
    }

	/**
	 * Background and enabled state always change together, so the button never looks tappable
	 * while it is disabled.
	 */
	public void setSmsEnabled(boolean enable) {
		if (enable) {
			btn_sms.setBackgroundResource(R.drawable.auth_sms_btn_bg);
			btn_sms.setEnabled(true);
		} else {
			btn_sms.setBackgroundResource(R.drawable.auth_sms_btn_bg_visible);
			btn_sms.setEnabled(false);
		}
	}

	@Override
	public UpdatePhoneOnePresenter createPresenter() {
		return new UpdatePhoneOnePresenter(this);
	}

	public void showToast(String msg) {
		ToastUtils.show(msg);
	}

	public void showLoading(String message) {
		loadingDialog.show();
	}

	public void hideLoading() {
		loadingDialog.dismiss();
	}

	public Context getContext() {
		return UpdatePhoneOneActivity.this;
	}

	@Override
	public boolean isImmersive() {
		return true;
	}

	public void setSmsButtonText(String text) {
		btn_sms.setText(text);
	}

	/**
	 * The activity finishes after opening step two, so back from step two does not return here.
	 */
	public void onPhoneUpdated() {
	    Navigator.openUpdatePhoneTwo(this);
        finish();
	}

	public void showCustomerService(QidianInfoResponse info) {
        // QQ web chat links open in-app; otherwise fall back to the service hotline
        if (info == null || TextUtils.isEmpty(info.url) || !info.url.startsWith("https://wpa1.qq.com")) {
            // This branch runs when info is null, its url is empty or the url lacks the expected
            // prefix. If there is also no hotline, a "no customer service" toast is shown. Dashes
            // are stripped before dialling, so "400-123-4567" becomes "4001234567".
            if (info == null || TextUtils.isEmpty(info.serviceHotline)) {
                ToastUtils.show("暂无客服");
                return;
            }
            Navigator.callPhoneWithPermission(this, info.serviceHotline.replaceAll("-", ""));
        } else {
            Navigator.openQdWeb(getContext(), info.url, null, "平台客服");
        }

	}
}

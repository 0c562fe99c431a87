/*
 * Second step of changing the phone number. The user enters a new number and an SMS code. The
 * send-code button is enabled only when the typed text is a valid phone number and the presenter
 * has not switched sending off. Submit checks that both fields are non-empty and calls
 * verifyAndUpdateMobile. On success the new number is saved into the cached user info and a
 * success screen opens. The smsEnabled flag is shared between the presenter's setSmsEnabled and
 * the number field's text watcher.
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
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.presenter.UpdatePhoneTwoPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;

/**
 * 修改手机号
 */
public class UpdatePhoneTwoActivity extends BaseMvpActivity<UpdatePhoneTwoPresenter> implements ProgressView {
	@BindView(R.id.tv_toolbar_title)
	AppCompatTextView tv_toolbar_title;
	@BindView(R.id.img_toolbar_left)
	ImageView img_toolbar_left;
	@BindView(R.id.verificationCodeEditText)
	ClearEditText verificationCodeEditText;
    @BindView(R.id.mobileEditText)
    ClearEditText mobileEditText;
	@BindView(R.id.btn_sms)
	AppCompatButton btn_sms;
	@BindView(R.id.btn_button)
	AppCompatButton btn_button;
	@BindView(R.id.layout_sms)
	LinearLayout layout_sms;
    @BindView(R.id.layout_login)
    LinearLayout layout_login;

	private QMUITipDialog loadingDialog;
	/**
	 * Starts true. While the presenter holds it false, editing the number cannot turn the send
	 * button back on.
	 */
	private boolean smsEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.auth_activity_updatephonetwo;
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
		mobileEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked case by case: non-empty, a valid number and smsEnabled all true enable
                // the button. Any one of them false disables it with the gray background. This
                // check runs on the untrimmed text.
                if (!TextUtils.isEmpty(s) && PhoneUtils.isPhoneNumber(s.toString()) && smsEnabled) {
                    btn_sms.setBackgroundResource(R.drawable.auth_sms_btn_bg);
                    btn_sms.setEnabled(true);
                }else {
                    btn_sms.setBackgroundResource(R.drawable.auth_sms_btn_bg_visible);
                    btn_sms.setEnabled(false);
                }
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
                    mobileEditText.setBackgroundResource(R.drawable.auth_ediittext_pink);
                } else {
                    // On blur, the red border appears only when the trimmed text is non-empty and
                    // fails isPhoneNumber. An empty field turns gray, so an untouched field is not
                    // flagged.
                    if (!TextUtils.isEmpty(mobileEditText.getText().toString().trim())){
                        if (PhoneUtils.isPhoneNumber(mobileEditText.getText().toString().trim())){
                            mobileEditText.setBackgroundResource(R.drawable.auth_edittext_gray);
                        }else {
                            mobileEditText.setBackgroundResource(R.drawable.auth_edittext_red);
                        }
                    }else {
                        mobileEditText.setBackgroundResource(R.drawable.auth_edittext_gray);
                    }
                }
            }
		});

		// The code field shows focus colour on its layout_sms container, while the number field
		// colours itself.
		verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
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
			    // Only the colour changes here; the button stays clickable with an empty code and
			    // onClick rejects it.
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

		// Built before initListeners attaches the handlers that can lead to presenter calls to
		// showLoading.
		QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
		builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
		builder.setTipWord("请稍候...");
		loadingDialog = builder.create();
		loadingDialog.setCancelable(false);
		initListeners();
	}

	/**
	 * Unlike step one, no stored number is shown here.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {

	}

    private void initListeners() {
        layout_login.setOnClickListener(view -> KeyboardUtils.hideKeyboard(this));
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is checked before the number, so with both fields empty the code toast
                // wins. The number's format is not checked on this path.
                if (TextUtils.isEmpty(verificationCodeEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mobileEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                presenter.verifyAndUpdateMobile(mobileEditText.getText().toString().trim(), verificationCodeEditText.getText().toString().trim());
            }
        });
        btn_sms.setOnClickListener(view -> {
            // The send path does check the format: an empty number and a badly formed number each
            // get their own toast, and only a valid number reaches the presenter.
            String mobile = PhoneUtils.toStringOrEmpty(mobileEditText.getText());
            if (TextUtils.isEmpty(mobile)) {
                showToast("请输入手机号码");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(mobile)) {
                showToast("手机号格式有误");
                return;
            }
            presenter.sendVerificationCode(mobile);
        });
    }

	public void setSmsEnabled(boolean enable) {
	    // The flag is stored before the button is updated, so the text watcher's next run respects
	    // the presenter's choice.
	    smsEnabled = enable;
		if (enable) {
			btn_sms.setBackgroundResource(R.drawable.auth_sms_btn_bg);
			btn_sms.setEnabled(true);
		} else {
			btn_sms.setBackgroundResource(R.drawable.auth_sms_btn_bg_visible);
			btn_sms.setEnabled(false);
		}
	}

	@Override
	public UpdatePhoneTwoPresenter createPresenter() {
		return new UpdatePhoneTwoPresenter(this);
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

	@Override
	public boolean isImmersive() {
		return true;
	}

	public void setSmsButtonText(String text) {
		btn_sms.setText(text);
	}

    public void onPhoneUpdated() {
        LoginUserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Reads the field again at success time and trims it, then persists the value with
        // saveUserInfo so later reads from UserManager see the new number.
        userInfo.mobile = mobileEditText.getText().toString().trim();
        UserManager.getInstance().saveUserInfo(userInfo);
        Navigator.openUpdateMobileSuccess(this);
        // Finishing means back from the success screen does not return to this form.
        finish();
    }
}

/*
 * Second cash-out step: shows the chosen card, the amount text and the masked account mobile
 * passed on by CashOutOneActivity, and asks for an SMS code. The send and confirm buttons hand off
 * to the presenter. setSmsButtonText, setSmsButtonEnabled and showArriveTime are how results come
 * back to the screen. Confirm stores the trimmed code and starts verification, and openPayWord
 * builds a CashOutRequest from the card, code and amount and opens the pay-password screen.
 * onDestroy cancels the presenter's countdown, and a SubCashOutEvent finishes the screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.model.entity.user.CashOutRequest;
import com.obvator.mall.mvp.model.entity.user.CashoutArriveTimeResponse;
import com.obvator.mall.mvp.model.event.SubCashOutEvent;
import com.obvator.mall.mvp.presenter.CashOutTwoPresenter;
import com.obvator.mall.widget.ClearEditText;

import com.tencent.cos.xml.utils.StringUtils;

import org.simple.eventbus.Subscriber;

/**
 * 短信验证码确认
 */

public class CashOutTwoActivity extends LoadingMvpActivity<CashOutTwoPresenter> implements ProgressView {


    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_company)
    AppCompatTextView tv_company;

    @BindView(R.id.img_logo)
    ImageView img_logo;

    @BindView(R.id.tv_bank_name)
    AppCompatTextView tv_bank_name;

    @BindView(R.id.tv_bank_no)
    AppCompatTextView tv_bank_no;


    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;


    @BindView(R.id.tv_arrive_time)
    AppCompatTextView tv_arrive_time;


    @BindView(R.id.tv_account_mobile)
    AppCompatTextView tv_account_mobile;

    @BindView(R.id.verification_code_edit_text)
    ClearEditText verificationCodeEditText;

    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;
    /**
     * Shared loader from the app component, used here only for the bank logo.
     */
    private ImageLoader imageLoader;
    private QMUITipDialog loadingDialog;
    /**
     * Card passed in by the first step; openPayWord reads its id.
     */
    private BandCardModel bankCard;

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    /**
     * formatMoney text from the first step; it is shown as is and parsed by openPayWord.
     */
    private String amountText;

    /**
     * Stays null until confirm is pressed with a non-empty code.
     */
    private String smsCode;

    /**
     * imageLoader is assigned in initView, which runs before this.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 到帐时间
        presenter.loadCashoutArriveTime();
        // 卡片信息
        Intent intent = getIntent();
        this.amountText = intent.getStringExtra("account_to_money");
        // The shown number is the fund account's masked mobile, passed in by CashOutOneActivity.
        tv_account_mobile.setText(PhoneUtils.maskPhone(intent.getStringExtra("account_mobile")));
        tv_money.setText(amountText);
        // The card extra must be present: its fields are used unguarded here and in openPayWord.
        this.bankCard = (BandCardModel) intent.getSerializableExtra("account_bank");
        // With no logo URL only the bank name is shown; otherwise the name is hidden and the logo
        // is loaded into img_logo with a Glide config.
        if (TextUtils.isEmpty(bankCard.bankLogo)) {
            img_logo.setVisibility(View.GONE);
            tv_bank_name.setVisibility(View.VISIBLE);
            tv_bank_name.setText(bankCard.bankName);
        } else {
            img_logo.setVisibility(View.VISIBLE);
            tv_bank_name.setVisibility(View.GONE);
            GlideImageConfig.Builder configBuilder = GlideImageConfig.builder();
            configBuilder.imageView(img_logo);
            configBuilder.url(bankCard.bankLogo);
            imageLoader.loadImage(getContext(), configBuilder.build());
        }
        // Only the masked card number is shown, never the full accountNumber.
        tv_bank_no.setText(PhoneUtils.maskBankCard(bankCard.accountNumber));
        tv_company.setText(bankCard.companyName);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // ADJUST_PAN pans the window so the code field stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .init();

        this.imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(this);
        loadingBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingBuilder.setTipWord("请稍候...");
        loadingDialog = loadingBuilder.create();
        loadingDialog.setCancelable(false);

        tv_toolbar_title.setText("确认提现信息");
        img_toolbar_left.setOnClickListener(view -> finish());
        // Sending is left to the presenter; this button's label and enabled state change only
        // through setSmsButtonText and setSmsButtonEnabled.
        btn_sms.setOnClickListener(view -> presenter.sendSmsCode());
        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled and styled only while the field holds some text. Whitespace
                // counts as text here, so the click handler trims and checks again.
                if (!TextUtils.isEmpty(s)) {
                    btn_sure.setEnabled(true);
                    btn_sure.setBackgroundResource(R.mipmap.cash_sel_btn);
                } else {
                    btn_sure.setEnabled(false);
                    btn_sure.setBackgroundResource(R.mipmap.cash_unsel_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_sure.setOnClickListener(view -> {
            String smsCode = verificationCodeEditText.getText().toString().trim();
            if (StringUtils.isEmpty(smsCode)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            // The code is kept so that openPayWord sends the same trimmed code that was verified.
            this.smsCode = smsCode;
            presenter.verifySmsCode(smsCode);
        });

    }


    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the base teardown runs.
        presenter.cancelCountdown();
        super.onDestroy();
    }

    @Subscriber
    public void onLogout(SubCashOutEvent event) {
        finish();
    }

    /**
     * The message is not used; the dialog always shows the tip word set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cashout2;
    }

    @Override
    public CashOutTwoPresenter createPresenter() {
        return new CashOutTwoPresenter(this);
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public Context getContext() {
        return this;
    }

    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }

    /**
     * Builds the cash-out request from the card id, the stored code and the amount text.
     * amountText is formatMoney text, so its thousands separators are dropped before parsing.
     */
    public void openPayWord() {
        CashOutRequest cashOutRequest = new CashOutRequest();
        cashOutRequest.bankCardId = bankCard.id;
        cashOutRequest.smsCode = smsCode;
        // Example: amount text "1,234.50" becomes "1234.50" and parses to 1234.5. If the text is
        // not numeric once the commas are gone, parseDouble throws NumberFormatException.
        cashOutRequest.amount = Double.parseDouble(amountText.replace(",", ""));
        Navigator.openPayWordForCashOut(getContext(), 2, cashOutRequest);
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Background and enabled state change together, so a disabled button also looks disabled.
     */
    public void setSmsButtonEnabled(boolean en) {
        if (en) {
            btn_sms.setBackgroundResource(R.mipmap.cash_send);
            btn_sms.setEnabled(true);
        } else {
            btn_sms.setBackgroundResource(R.mipmap.cash_ing_send);
            btn_sms.setEnabled(false);
        }
    }

    public void showArriveTime(CashoutArriveTimeResponse response) {
        // A null response or an empty arriveTimeFormat falls back to the fixed one-hour estimate
        // text.
        if (response == null || TextUtils.isEmpty(response.arriveTimeFormat)) {
            tv_arrive_time.setText("预计一小时内");
        } else {
            tv_arrive_time.setText(response.arriveTimeFormat);
        }
    }
}

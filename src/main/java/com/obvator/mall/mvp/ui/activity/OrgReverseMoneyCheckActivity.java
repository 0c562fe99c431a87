/*
 * Collects an organization's account holder name, bank account number and branch bank for a
 * reverse payment check, then passes them to the next screen through Navigator. initData first
 * fills the fields from the stored user auth info, then lets intent extras override them. The
 * chosen branch lives in selectedBank, which the OpenBankEvent subscriber updates after the bank
 * search screen posts an event. Submitting needs all three values. Several controls move to other
 * check-type screens and finish this one, and a SubOrgSuccessEvent closes it too.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchBank;
import com.obvator.mall.mvp.model.event.OpenBankEvent;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.presenter.OrgReverseMoneyCheckPresenter;

import org.simple.eventbus.Subscriber;

public class OrgReverseMoneyCheckActivity extends BaseMvpActivity<OrgReverseMoneyCheckPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;


    @BindView(R.id.tv_company_name)
    AppCompatEditText tv_company_name;
    @BindView(R.id.tv_company_bank_num)
    AppCompatEditText tv_company_bank_num;
    @BindView(R.id.tv_company_open_bank)
    AppCompatTextView tv_company_open_bank;

    @BindView(R.id.tv_money_type)
    AppCompatTextView tv_money_type;

    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.btn_back_type)
    AppCompatButton btn_back_type;

    @BindView(R.id.btn_check_type)
    AppCompatButton btn_check_type;

    /**
     * Submission needs this branch bank. It is set from stored auth info when the status is 5,
     * from the "open_bank" extra, or from an OpenBankEvent, and the latest assignment wins.
     */
    private EOrgSubbranchBank selectedBank;

    /**
     * Built as a non-cancelable dialog in initView; nothing in this class shows or dismisses it.
     */
    private QMUITipDialog progressDialog;


    /**
     * Returns this activity as a Context for the Navigator calls made inside the click lambdas.
     */
    public Context getActivity() {
        return this;
    }

    @Override
    public boolean useEventBus() {
        // Returning true lets the @Subscriber methods below receive OpenBankEvent and
        // SubOrgSuccessEvent.
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_title.setText("企业认证");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_help, 0, 0, 0);

        tv_toolbar_right.setOnClickListener(v -> {
            Navigator.openMainAtIndex(getActivity(), 3);
        });

        // Loading dialog
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        // Switching money type or choosing another check type replaces this screen instead of
        // stacking on it, so each of these listeners calls finish after navigating.
        tv_money_type.setOnClickListener(v -> {
            Navigator.openOrgMoneyCheck(getActivity());
            finish();
        });

        // This one does not finish, because the search screen sends the chosen branch back through
        // OpenBankEvent.
        tv_company_open_bank.setOnClickListener(v -> {
            Navigator.openSearchOpenBank(getActivity());
        });

        btn_check_type.setOnClickListener(v -> {
            Navigator.openOrgCheckType(getActivity());
            finish();
        });

        btn_back_type.setOnClickListener(v -> {
            Navigator.openOrgCheckType(getActivity());
            finish();
        });

        // Checks run in order: name, then account number, then branch. The first failure shows a
        // toast and returns without navigating. Input is trimmed, so whitespace alone counts as
        // empty.
        btn_button.setOnClickListener(v -> {

            if (TextUtils.isEmpty(tv_company_name.getText().toString().trim())) {

                ToastUtils.show("请输入开户名");
                return;
            }

            if (TextUtils.isEmpty(tv_company_bank_num.getText().toString().trim())) {
                ToastUtils.show("请输入银行账户");
                return;
            }

            if (this.selectedBank == null) {
                ToastUtils.show("请选择开户行支行");
                return;
            }

            // The trailing false is passed to Navigator as is; its meaning is defined there.
            Navigator.openOrgMoneyReverseCheck(getActivity(), tv_company_name.getText().toString().trim(), tv_company_bank_num.getText().toString().trim(), this.selectedBank, false);

            finish();
        });
    }

    /**
     * Shows the chosen branch name and keeps the whole object, so submission also carries the
     * bank's code and location fields.
     */
    @Subscriber
    public void openBankEvent(OpenBankEvent openBankEvent) {
        tv_company_open_bank.setText(openBankEvent.openBank.bankName);
        this.selectedBank = openBankEvent.openBank;
    }


    /**
     * Closes this screen when the sub-organization flow reports success.
     */
    @Subscriber
    public void subOrgSuccessResult(SubOrgSuccessEvent subOrgSuccessEvent) {
        finish();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The name and account number are prefilled whenever auth info exists. The bank is copied
        // only when orgAuthTypeStatus equals 5.
        if (UserManager.getInstance().getUserInfo().esginAuthInfo != null) {
            tv_company_name.setText(UserManager.getInstance().getUserInfo().esginAuthInfo.orgName);
            tv_company_bank_num.setText(UserManager.getInstance().getUserInfo().esginAuthInfo.cardNo);
        }

        if (UserManager.getInstance().getUserInfo().esginAuthInfo != null && UserManager.getInstance().getUserInfo().esginAuthInfo.orgAuthTypeStatus == 5) {
            tv_company_open_bank.setText(UserManager.getInstance().getUserInfo().esginAuthInfo.eBank.bankName);
            // Copies bank, bankName, cnapsCode, province and city into a new EOrgSubbranchBank
            // instead of holding the eBank object itself.
            this.selectedBank = new EOrgSubbranchBank();
            this.selectedBank.bank = UserManager.getInstance().getUserInfo().esginAuthInfo.eBank.bank;
            this.selectedBank.bankName = UserManager.getInstance().getUserInfo().esginAuthInfo.eBank.bankName;
            this.selectedBank.cnapsCode = UserManager.getInstance().getUserInfo().esginAuthInfo.eBank.cnapsCode;
            this.selectedBank.province = UserManager.getInstance().getUserInfo().esginAuthInfo.eBank.province;
            this.selectedBank.city = UserManager.getInstance().getUserInfo().esginAuthInfo.eBank.city;
        }

        // Values passed in by the caller override the stored ones
        Intent intent = getIntent();
        EOrgSubbranchBank openBank = (EOrgSubbranchBank) intent.getSerializableExtra("open_bank");
        String companyName = intent.getStringExtra("company_name");
        String bankNo = intent.getStringExtra("bank_no");

        // Extras override the prefilled values only when "open_bank" is present. In that case the
        // name and account number also come from the extras, and a missing extra leaves that field
        // empty.
        if (openBank != null) {
            this.selectedBank = openBank;
            tv_company_open_bank.setText(selectedBank.bankName);
            tv_company_name.setText(companyName);
            tv_company_bank_num.setText(bankNo);
        }
    }

    @Override
    public OrgReverseMoneyCheckPresenter createPresenter() {
        // The presenter gets this activity as its ProgressView.
        return new OrgReverseMoneyCheckPresenter(this);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_reverse_money;
    }

}

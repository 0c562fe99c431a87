/*
 * Collects the details for binding a bank card and hands them to the presenter. The bank and the
 * opening bank come back from a search screen as EventBus events, which fill the shared request
 * field. The account name and number are read from the edit texts when the add button is clicked.
 * A bank must be chosen before an opening bank can be searched. Choosing a new bank starts a fresh
 * request, so an opening bank picked for an earlier bank is never kept.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.BindBankCardRequest;
import com.obvator.mall.mvp.model.event.SelectBankEvent;
import com.obvator.mall.mvp.model.event.SelectOpenBankEvent;
import com.obvator.mall.mvp.presenter.AddAccountBankPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;

import org.simple.eventbus.Subscriber;

public class AddAccountBankActivity extends LoadingMvpActivity<AddAccountBankPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.ed_count)
    AppCompatEditText ed_count;
    @BindView(R.id.ed_company_count)
    AppCompatEditText ed_company_count;
    @BindView(R.id.tv_bank_name)
    AppCompatTextView tv_bank_name;
    @BindView(R.id.tv_open_bank)
    AppCompatTextView tv_open_bank;
    @BindView(R.id.btn_add_bank)
    AppCompatButton btn_add_bank;

    private QMUITipDialog progressDialog;

    /**
     * Request for the screen, started afresh when a bank is picked. Picker events and button clicks
     * fill it in place.
     */
    private BindBankCardRequest bankCardRequest = new BindBankCardRequest();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //初始化沉浸式Statusbar
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("添加银行卡");
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        // The same search screen serves both pickers: it gets 0 here and the chosen bank's id for
        // the opening-bank picker.
        tv_bank_name.setOnClickListener(v -> {
            Navigator.openSearchBank(getContext(), 0);
        });
        tv_open_bank.setOnClickListener(v -> {
            // bankId is null until a bank has been picked, and 0 is treated the same as unset. In
            // either case a toast asks for the bank first.
            if (bankCardRequest.bankId == null || bankCardRequest.bankId == 0) {
                ToastUtils.show("请先填写银行名称");
                return;
            }
            Navigator.openSearchBank(getContext(), bankCardRequest.bankId);
        });

        // Fields are read at click time and trimmed, so whitespace-only input counts as empty. The
        // checks run in order, name then number, and only the first failure is shown.
        btn_add_bank.setOnClickListener(v -> {
            bankCardRequest.accountName = ed_count.getText().toString().trim();
            if (StringUtils.isEmpty(bankCardRequest.accountName)) {
                ToastUtils.show("请填写户名");
                return;
            }
            bankCardRequest.accountNumber = ed_company_count.getText().toString().trim();
            if (StringUtils.isEmpty(bankCardRequest.accountNumber)) {
                ToastUtils.show("请填写银行账号");
                return;
            }
            presenter.bindBankCard(bankCardRequest);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_account_bank;
    }

    /**
     * The message is ignored; the dialog only shows its fixed wait text.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    @Subscriber
    public void selectBankEvent(SelectBankEvent event) {
        // Replacing the whole request, rather than only the bank fields, drops any opening bank
        // from an earlier choice. The opening-bank label is cleared to match.
        bankCardRequest = new BindBankCardRequest();
        tv_open_bank.setText("");
        bankCardRequest.bankId = event.id;
        bankCardRequest.bankName = event.text;
        tv_bank_name.setText(bankCardRequest.bankName);
    }

    @Subscriber
    public void selectOpenBankEvent(SelectOpenBankEvent event) {
        // The opening bank is stored on the current request. Picking it is what enables the add
        // button and gives it the red background.
        bankCardRequest.bankNameId = event.id;
        bankCardRequest.openingBankName = event.text;
        tv_open_bank.setText(bankCardRequest.openingBankName);
        btn_add_bank.setEnabled(true);
        btn_add_bank.setBackgroundResource(R.drawable.btn_enabled_red);
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public AddAccountBankPresenter createPresenter() {
        return new AddAccountBankPresenter(this);
    }

    public Context getContext() {
        return this;
    }
}

/*
 * Shows one company cash-out transaction: initData reads a transaction id from the intent and asks
 * the presenter to load it, and showTranDetail fills the labels from the response. The bottom
 * button opens a draggable receipt popup and is hidden while the response has no verify code. A
 * non-cancelable loading dialog is shown and dismissed through showLoading and hideLoading.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.CompanyCashoutTranDetailResponse;
import com.obvator.mall.mvp.popupwindo.RechangeReceiptPopup;
import com.obvator.mall.mvp.presenter.CashoutTranDetailPresenter;

import com.tencent.cos.xml.utils.StringUtils;

public class CashoutTranDetailActivity extends LoadingMvpActivity<CashoutTranDetailPresenter> implements ProgressView {


    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;

    @BindView(R.id.tv_inout)
    AppCompatTextView tv_inout;

    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;

    @BindView(R.id.tv_trandno)
    AppCompatTextView tv_trandno;

    @BindView(R.id.layout_down_code)
    LinearLayout layout_down_code;
    @BindView(R.id.tv_dowmcode)
    AppCompatTextView tv_dowmcode;

    @BindView(R.id.tv_trandtime)
    AppCompatTextView tv_trandtime;

    @BindView(R.id.tv_createtime)
    AppCompatTextView tv_createtime;

    @BindView(R.id.tv_receive_company)
    AppCompatTextView tv_receive_company;

    @BindView(R.id.tv_receive_ac)
    AppCompatTextView tv_receive_ac;

    @BindView(R.id.tv_receive_mo)
    AppCompatTextView tv_receive_mo;

    @BindView(R.id.tv_pay_company)
    AppCompatTextView tv_pay_company;

    @BindView(R.id.tv_pay_ac)
    AppCompatTextView tv_pay_ac;

    @BindView(R.id.tv_pay_mo)
    AppCompatTextView tv_pay_mo;

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    private QMUITipDialog loadingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // 0 is the default when the extra is missing, so a missing or zero id closes the screen
        // with a data-error toast before any load.
        int tranid = intent.getIntExtra("record_data", 0);
        if (tranid == 0) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        presenter.loadTranDetail(tranid);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .init();

        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(this);
        loadingBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingBuilder.setTipWord("请稍候...");
        loadingDialog = loadingBuilder.create();
        loadingDialog.setCancelable(false);

        tv_toolbar_title.setText("明细详情");
        img_toolbar_left.setOnClickListener(view -> finish());

        btn_sure.setOnClickListener(view -> {
            // Builds a drag-enabled XPopup around a RechangeReceiptPopup and shows it.
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            BasePopupView popupView = new RechangeReceiptPopup(getContext());
            popupBuilder.asCustom(popupView);
            popupView.show();
        });

    }


    /**
     * The message is not used; the dialog always shows the tip word set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }


    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cashout_company_details;
    }

    @Override
    public CashoutTranDetailPresenter createPresenter() {
        return new CashoutTranDetailPresenter(this);
    }


    public Context getContext() {
        return this;
    }


    public void showTranDetail(CompanyCashoutTranDetailResponse response) {
        if (response == null) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        // financeType sets the sign and label: null shows the plain amount with "-", 1 shows a
        // plus sign and income, and any other value shows a minus sign and expense. Example:
        // financeType 2 and amount 50 give "-" followed by formatMoney(50).
        Integer financeType = response.financeType;
        if (financeType == null) {
            tv_money.setText(PhoneUtils.formatMoney(response.amount));
            tv_inout.setText("-");
        } else {
            if (financeType == 1) {
                tv_money.setText("+" + PhoneUtils.formatMoney(response.amount));
                tv_inout.setText("收入");
            } else {
                tv_money.setText("-" + PhoneUtils.formatMoney(response.amount));
                tv_inout.setText("支出");
            }
        }

        // Statuses -1, 1, 2 and 3 map to cancelled, waiting for payment, waiting for confirmation
        // and completed; any other value leaves the label unchanged.
        switch (response.status) {
            case -1:
                tv_status.setText("取消");
                break;
            case 1:
                tv_status.setText("待支付");
                break;
            case 2:
                tv_status.setText("待确认");
                break;
            case 3:
                tv_status.setText("交易完成");
                break;
            default:
        }
        tv_trandno.setText(response.tranNo);

        // An empty verify code shows a placeholder and hides the receipt button; with a code, the
        // code itself is shown.
        if (StringUtils.isEmpty(response.verifyCode)) {
            tv_dowmcode.setText("下载码生成中");
            btn_sure.setVisibility(View.GONE);
        } else {
            tv_dowmcode.setText(response.verifyCode);
        }
        tv_trandtime.setText(response.tranDate);
        tv_createtime.setText(response.createTime);

        tv_receive_company.setText(response.receiveType);
        // Account number and company name are joined with a vertical bar.
        tv_receive_ac.setText(response.receiveAccNo + "|" + response.receiveCompanyName);
        // The receiver and payer rows both show the same transaction amount, formatted and without
        // a sign.
        tv_receive_mo.setText(PhoneUtils.formatMoney(response.amount));

        tv_pay_company.setText(response.payType);
        tv_pay_ac.setText(response.payAccNo + "|" + response.payCompanyName);
        tv_pay_mo.setText(PhoneUtils.formatMoney(response.amount));

    }
}

/*
 * Shows the details of one recharge transaction. initData reads the record_data id from the intent
 * and closes the screen when it is absent or zero; otherwise it asks the presenter to load that
 * record. showTranDetail turns the response into the amount with its sign, the direction, the
 * status label, the transaction number, the download code, the date and the receiving account. It
 * closes the screen when given null. The confirm button opens a receipt popup and is hidden
 * whenever the response carries no verify code.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.CompanyRechargeTranDetailResponse;
import com.obvator.mall.mvp.popupwindo.RechangeReceiptPopup;
import com.obvator.mall.mvp.presenter.RechangeTranDetailPresenter;

public class RechargeTranDetailActivity extends LoadingMvpActivity<RechangeTranDetailPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;
    @BindView(R.id.tv_trandno)
    AppCompatTextView tv_trandno;
    @BindView(R.id.tv_inout)
    AppCompatTextView tv_inout;
    @BindView(R.id.tv_trandtime)
    AppCompatTextView tv_trandtime;
    @BindView(R.id.tv_dowmcode)
    AppCompatTextView tv_dowmcode;
    @BindView(R.id.tv_receive_company)
    AppCompatTextView tv_receive_company;
    @BindView(R.id.tv_receive_ac)
    AppCompatTextView tv_receive_ac;
    @BindView(R.id.tv_receive_mo)
    AppCompatTextView tv_receive_mo;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.layout_down_code)
    LinearLayout layout_down_code;


    /**
     * Built and made non-cancelable in initView, so only hideLoading closes it once shown.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rechange_tran;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).init();
        QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...");
        loadingDialog = tipDialogBuilder.create();
        loadingDialog.setCancelable(false);
        tv_toolbar_title.setText("明细详情");
        img_toolbar_left.setOnClickListener(view -> {
            finish();
        });
        // Each tap builds a fresh builder and popup. asCustom hands the builder's drag setting to
        // the popup before show is called on it.
        btn_sure.setOnClickListener(v -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            BasePopupView centerPopup = new RechangeReceiptPopup(getContext());
            popupBuilder.asCustom(centerPopup);
            centerPopup.show();
        });
    }

    /**
     * The message argument is ignored. The dialog always shows the fixed tip word set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The default is 0, so a missing extra and an explicit 0 both take the error path below.
        int record_data = getIntent().getIntExtra("record_data", 0);
        if (0 == record_data) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        presenter.loadRechargeTranDetail(record_data);
    }

    @Override
    public RechangeTranDetailPresenter createPresenter() {
        return new RechangeTranDetailPresenter(this);
    }

    public Context getContext() {
        return this;
    }

    /**
     * A null response shows an error toast and closes the screen. Otherwise every label is filled
     * from the response fields in a single pass.
     */
    public void showTranDetail(CompanyRechargeTranDetailResponse response) {
        if (null == response) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        // With no finance type, the amount is shown unsigned and the direction label is a plain
        // dash.
        if (null == response.financeType) {
            tv_money.setText(PhoneUtils.formatMoney(response.amount));
            tv_inout.setText("-");
        } else {
            // Only 1 counts as income. Any other non-null value, for example 2, shows a minus sign
            // before the formatted amount and the expense label.
            if (1 == response.financeType) {
                //收入
                tv_money.setText("+" + PhoneUtils.formatMoney(response.amount));
                tv_inout.setText("收入");
            } else {//支出
                tv_money.setText("-" + PhoneUtils.formatMoney(response.amount));
                tv_inout.setText("支出");
            }
        }
        // Only -1, 1, 2 and 3 have labels. Any other status leaves tv_status with whatever text it
        // already had.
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
        }
        tv_trandno.setText(response.tranNo);
        // no verify code yet: hide the receipt button
        if (StringUtils.isEmpty(response.verifyCode)) {
            // Nothing ever makes btn_sure visible again, so once hidden it stays hidden for this
            // activity even if a later response has a code.
            tv_dowmcode.setText("下载码生成中");
            btn_sure.setVisibility(View.GONE);
        } else {
            tv_dowmcode.setText(response.verifyCode);
        }
        tv_trandtime.setText(response.tranDate);
        tv_receive_company.setText(response.receiveType);
        // The account number and company name are joined with "|", for example "1234|Name". Plain
        // concatenation turns a null part into the text "null".
        tv_receive_ac.setText(response.receiveAccNo + "|" + response.receiveCompanyName);
        // Shows the same formatted amount as tv_money, but always without the income or expense
        // sign.
        tv_receive_mo.setText(PhoneUtils.formatMoney(response.amount));
    }
}

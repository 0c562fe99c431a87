/*
 * Shows the details of one account transaction, passed in by the launching Intent as a serialized
 * FundAccountTranRecordModel under "record_data". initView calls the parent's initView first, then
 * sets the bar styling, builds a non-cancelable loading dialog, and sets the toolbar title and
 * back button. initData reads the record and turns its numeric codes into Chinese labels: tranType
 * gives the kind of transaction, financeType gives income or expense and the sign of the amount,
 * and payType gives the payment channel. The name, number and date are shown as stored. If the
 * record is missing, a toast is shown and the screen closes.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.mvp.presenter.FundTranDetailPresenter;

//描述：帐户明细
public class FundTranDetailActivity extends LoadingMvpActivity<FundTranDetailPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;           //标题

    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;                  //类型   充值  消费  收款  提现  退款

    @BindView(R.id.tv_paytype)
    AppCompatTextView tv_paytype;                  //支付方法   微信，支付宝，银行卡

    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;                  //价格

    @BindView(R.id.tv_pay_name)
    AppCompatTextView tv_pay_name;                  //交易名称

    @BindView(R.id.tv_inout)
    AppCompatTextView tv_inout;                  //收入   支出

    @BindView(R.id.tv_trandno)
    AppCompatTextView tv_trandno;                  //交易编号

    @BindView(R.id.tv_trandtime)
    AppCompatTextView tv_trandtime;                  //交易时间

    //描述：加载提示
    private QMUITipDialog progressDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //状态栏字体深色
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        //创建一个提示对话框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");

        //创建对话框
        progressDialog = builder.create();

        //不可取消
        progressDialog.setCancelable(false);

        tv_toolbar_title.setText("明细详情");
        img_toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // getSerializableExtra returns null when the key is absent. The check below turns that
        // into a toast and finish, and the return is needed because finish() does not stop this
        // method.
        FundAccountTranRecordModel fundAccountTranRecordModel = (FundAccountTranRecordModel) intent.getSerializableExtra("record_data");

        if (fundAccountTranRecordModel == null) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }

        //交易类型(1充值,2消费,3收款,4提现，5退款)

        Integer tranType = fundAccountTranRecordModel.tranType;

        // Codes outside 1 to 5 match no case, so tv_type keeps whatever text the layout gave it.
        switch (tranType) {
            case 1:
                tv_type.setText("充值");
                break;
            case 2:
                tv_type.setText("消费");
                break;
            case 3:
                tv_type.setText("收款");
                break;
            case 4:
                tv_type.setText("提现");
                break;
            case 5:
                tv_type.setText("退款");
                break;
        }

        //收支类型(1收入,其余支出)

        Integer financeType = fundAccountTranRecordModel.financeType;

        // Null is tested first because financeType == 1 unboxes the Integer. Example, with
        // formatMoney returning '12.00': financeType 1 shows '+12.00' and 收入, financeType 2 shows
        // '-12.00' and 支出, and null shows '12.00' with '-' in tv_inout.
        if (financeType == null) {
            tv_money.setText(PhoneUtils.formatMoney(fundAccountTranRecordModel.amount));
            tv_inout.setText("-");
        } else {

            if (financeType == 1) {
                tv_money.setText("+" + PhoneUtils.formatMoney(fundAccountTranRecordModel.amount));
                tv_inout.setText("收入");
            } else {
                tv_money.setText("-" + PhoneUtils.formatMoney(fundAccountTranRecordModel.amount));
                tv_inout.setText("支出");
            }
        }

        //支付方式(1余额,2银行卡,4/5/8微信,6/7支付宝)

        if (fundAccountTranRecordModel.payType == 1) {
            tv_paytype.setText("余额支付");
        } else if (fundAccountTranRecordModel.payType == 2) {
            tv_paytype.setText("银行卡");
        } else if (fundAccountTranRecordModel.payType == 4 || fundAccountTranRecordModel.payType == 5 || fundAccountTranRecordModel.payType == 8) {
            tv_paytype.setText("微信支付");
        } else if (fundAccountTranRecordModel.payType == 6 || fundAccountTranRecordModel.payType == 7) {
            tv_paytype.setText("支付宝支付");
        } else {
            // Any code not listed above, for example 3, shows a dash placeholder.
            tv_paytype.setText("——");
        }

        // The name, number and date are passed to the views unchanged, with no formatting.
        tv_pay_name.setText(fundAccountTranRecordModel.tranName);

        tv_trandno.setText(fundAccountTranRecordModel.tranNo);

        tv_trandtime.setText(fundAccountTranRecordModel.tranDate);

    }

    @Override
    public FundTranDetailPresenter createPresenter() {
        return new FundTranDetailPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_fundtrandetail;
    }
}

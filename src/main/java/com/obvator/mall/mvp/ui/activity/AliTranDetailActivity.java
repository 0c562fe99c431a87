/*
 * Shows the detail of one company payment transaction. initData reads a record id from the
 * launching intent and asks the presenter to load it. setDetail takes the loaded response and
 * fills the bound text views and the product list. A loading dialog is built once in initView and
 * is toggled by showLoading and hideLoading, so those two must not run before initView.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.TranRecordGoodsAdapter;
import com.obvator.mall.mvp.model.entity.user.CompanyAliPayTranDetailResponse;
import com.obvator.mall.mvp.presenter.AliTranDetailPresenter;
import com.obvator.mall.util.RecyclerViewUtils;

public class AliTranDetailActivity extends BaseMvpActivity<AliTranDetailPresenter> implements ProgressView {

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
    @BindView(R.id.tv_receive_company)
    AppCompatTextView tv_receive_company;
    @BindView(R.id.tv_receive_ac)
    AppCompatTextView tv_receive_ac;
    @BindView(R.id.tv_receive_mo)
    AppCompatTextView tv_receive_mo;
    @BindView(R.id.tv_orderno)
    AppCompatTextView tv_orderno;
    @BindView(R.id.tv_createtime)
    AppCompatTextView tv_createtime;

    @BindView(R.id.tv_pay_mo)
    AppCompatTextView tv_pay_mo;

    @BindView(R.id.tv_pay_company)
    AppCompatTextView tv_pay_company;

    @BindView(R.id.rc_pro)
    RecyclerView rc_pro;

    @BindView(R.id.tv_tag)
    AppCompatTextView tv_tag;


    private QMUITipDialog loadingDialog;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ali_traninfo_detail;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        // The dialog is not cancelable, so the back key does not close it; it stays until
        // hideLoading dismisses it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        tv_toolbar_title.setText("明细详情");
        img_toolbar_left.setOnClickListener((v) -> {
            finish();
        });

    }

    /**
     * The message argument is not displayed; the dialog keeps the fixed tip text set when it was
     * built.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 0 is both the default for an absent extra and the rejected value. A missing or zero id
        // therefore shows an error toast and closes the screen before any load is requested.
        int data = getIntent().getIntExtra("record_data", 0);
        if (data == 0) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        presenter.loadCompanyTranDetail(data);
    }

    @Override
    public AliTranDetailPresenter createPresenter() {
        return new AliTranDetailPresenter(this);
    }


    public void setDetail(CompanyAliPayTranDetailResponse detail) {
        // A null response is handled like a missing id: a toast, then the screen closes.
        if (detail == null) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        // A null financeType gives an unsigned amount and a dash, 1 gives a plus sign and the
        // income label, and any other value gives a minus sign and the expense label. For example,
        // financeType 2 puts "-" in front of the formatted amount.
        if (detail.financeType == null) {
            tv_money.setText(PhoneUtils.formatMoney(detail.amount));
            tv_inout.setText("-");
        } else if (detail.financeType == 1) {
            tv_money.setText("+" + PhoneUtils.formatMoney(detail.amount));
            tv_inout.setText("收入");
        } else {
            tv_money.setText("-" + PhoneUtils.formatMoney(detail.amount));
            tv_inout.setText("支出");
        }

        // Status values other than 1, 2, 3 and -1 leave the status text as the layout set it. Only
        // -1 relabels the time row through tv_tag, and the time below then shows cancelTime
        // instead of payTime, so the two checks of -1 must stay in step.
        switch (detail.status) {
            case 1:
                tv_status.setText("待支付");
                break;
            case 2:
                tv_status.setText("待确认");
                break;
            case 3:
                tv_status.setText("交易完成");
                break;
            case -1:
                tv_status.setText("取消");
                tv_tag.setText("取消时间");
                break;
        }
        tv_trandno.setText(detail.tranNo);
        if (detail.status == -1) {
            tv_trandtime.setText(detail.cancelTime);
        } else {
            tv_trandtime.setText(detail.payTime);
        }
        tv_createtime.setText(detail.createTime);
        tv_orderno.setText(detail.orderNo);
        tv_receive_company.setText(detail.receiver);
        tv_pay_company.setText(detail.payer);

        // The receiver and payer rows both show the same amount as the header, without a sign.
        tv_receive_mo.setText(PhoneUtils.formatMoney(detail.amount));
        tv_pay_mo.setText(PhoneUtils.formatMoney(detail.amount));


        // When there are products, the list gets a vertical layout and each item click opens that
        // product's detail page. Nested scrolling is off, so the outer page does the scrolling. A
        // null or empty list hides the view.
        if (detail.productList != null && !detail.productList.isEmpty()) {
            TranRecordGoodsAdapter adapter = new TranRecordGoodsAdapter(detail.productList);
            adapter.setOnItemClickListener((view, viewType, data, position) -> {
                Navigator.openProductDetail(getContext(), data.productId, false);
            });
            rc_pro.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_pro, new LinearLayoutManager(getContext()));
            rc_pro.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            rc_pro.setVisibility(View.GONE);
        }
    }


}

/*
 * Shows a read-only order detail for an order number and an expected status, both passed in
 * through intent extras. initView reads those extras. onResume asks the presenter to load the
 * detail each time the page becomes visible, and the presenter hands the result to
 * showOrderDetail. showOrderDetail closes the page when the loaded status differs from the
 * expected one. Otherwise it fills in the address, a one-row product list, the price split into
 * integer and decimal views, and the payment, note, invoice and order fields. showLoading and
 * hideLoading share a single non-cancelable dialog built in initData.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.UserOrderTitleAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.presenter.CancelOrderDetailPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情页
 */
public class CancelOrderDetailActivity extends BaseMvpActivity<CancelOrderDetailPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.rc_order_product)
    RecyclerView rc_order_product;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.ed_note)
    AppCompatTextView ed_note;
    @BindView(R.id.tv_total)
    AppCompatTextView tv_total;
    @BindView(R.id.tv_pay_type)
    AppCompatTextView tv_pay_type;
    @BindView(R.id.tv_invoce_edit)
    AppCompatTextView tv_invoce_edit;
    @BindView(R.id.tv_invoce_type)
    AppCompatTextView tv_invoce_type;
    @BindView(R.id.tv_invoce_title)
    AppCompatTextView tv_invoce_title;
    @BindView(R.id.tv_invoce_detail)
    AppCompatTextView tv_invoce_detail;

    @BindView(R.id.tv_order_no)
    AppCompatTextView tv_order_no;
    @BindView(R.id.tv_order_copy)
    AppCompatTextView tv_order_copy;

    @BindView(R.id.tv_order_time)
    AppCompatTextView tv_order_time;
    @BindView(R.id.tv_order_cancel)
    AppCompatTextView tv_order_cancel;

    /**
     * Set from the "order_no" extra in initView and passed to the presenter on every onResume.
     */
    public String orderNo;
    /**
     * Expected order status. -99999 is the default used when the extra is missing; showOrderDetail
     * compares it with the loaded detail's status.
     */
    public int orderType;
    private QMUITipDialog loadingDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.c_fffff)
                .init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        // The dialog is non-cancelable, so the back key does not close it while a load is running.
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_title.setText("订单详情");
        doNothing();
    }

    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.fixSoftInputLeak(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume means returning to this page refetches the detail, and
        // showOrderDetail rebuilds the product list each time.
        presenter.loadOrderDetail(orderNo);
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        // -99999 is returned only when "order_type" is absent, and the check below looks for
        // exactly that value.
        orderType = intent.getIntExtra("order_type", -99999);
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            return;
        }
        if (orderType == -99999) {
            ToastUtils.show("订单类型错误");
            return;
        }

    }

    @Override
    public CancelOrderDetailPresenter createPresenter() {
        return new CancelOrderDetailPresenter(this);
    }

    /**
     * 展现订单详情
     */
    public void showOrderDetail(OrderDetailResponse detailResponse) {
        // A loaded status that no longer matches the status the page was opened with closes the
        // page instead of showing fields for a different state.
        if (orderType != detailResponse.status) {
            ToastUtils.show("订单类型已变更，请刷新");
            finish();
            return;
        }
        tv_time.setText("确认截止: "+detailResponse.deadlineDate);
        //地址
        tv_name.setText(detailResponse.consignee.contacts);
        tv_phone.setText(detailResponse.consignee.mobile);
        // Joins province, city, the area and the street address with no separators. An area the
        // utility reports as empty is replaced by an empty string, so only the other three parts
        // appear.
        tv_address.setText(detailResponse.consignee.provinceName+detailResponse.consignee.cityName+(com.tencent.cos.xml.utils.StringUtils.isEmpty(detailResponse.consignee.areaName)?"":detailResponse.consignee.areaName)+detailResponse.consignee.address);
        //商品信息
        rc_order_product.setNestedScrollingEnabled(false);
        // The layout manager and a new adapter are set on each call, so repeated loads replace the
        // list rather than append to it.
        RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(getContext()));
        List<OrderDetailResponse.Product> detailBeans = new ArrayList<>();
        detailBeans.clear();
        // The detail carries a single product, so the adapter always receives a list with exactly
        // one entry.
        detailBeans.add(detailResponse.product);
        UserOrderTitleAdapter adapter = new UserOrderTitleAdapter(detailBeans);
        rc_order_product.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //合计信息
        String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f",detailResponse.payInfo.payAmount));
        actualPrice.setText("￥");
        actualPriceTextView.setText(price.substring(0,price.indexOf(".")));
        actualFenTextView.setText(price.substring(price.indexOf(".")));
        tv_total.setText("￥"+price);
        //支付方式

        if (detailResponse.payType == 2){
            tv_pay_type.setText("线下转账");
        }
        if (detailResponse.payType == 1){
            tv_pay_type.setText("银联");
        }
        if (detailResponse.payType == 3){
            tv_pay_type.setText("余额");
        }
        if (detailResponse.payType == 4 || detailResponse.payType == 5 || detailResponse.payType == 8){
            tv_pay_type.setText("微信支付");
        }
        if (detailResponse.payType == 6 || detailResponse.payType == 7){
            tv_pay_type.setText("支付宝支付");
        }
        //备注
        ed_note.setText(detailResponse.userNote);
        // 发票信息
        if (detailResponse.invoice == null){
            tv_invoce_type.setText("暂无发票信息");
            tv_invoce_title.setText("暂无");
        }else {

            if (detailResponse.invoice.type == 1){
                tv_invoce_type.setText("增值税(普通)发票");
            }
            if (detailResponse.invoice.type == 2){
                tv_invoce_type.setText("增值税(专用)发票");
            }

            tv_invoce_title.setText(detailResponse.invoice.title);
        }
        //订单信息
        tv_order_no.setText(detailResponse.orderNo);

        tv_order_time.setText(detailResponse.orderTime);

    }
    private void doNothing() {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancel_order_detail;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    public Context getContext() {
        return this;
    }

}

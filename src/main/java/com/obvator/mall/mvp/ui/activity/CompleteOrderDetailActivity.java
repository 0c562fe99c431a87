/*
 * Shows the detail of one order. initData reads the order number and an expected order type from
 * the launching intent, and onResume passes the number to CompleteOrderDetailPresenter on every
 * resume. showOrderDetail takes an OrderDetailResponse and fills the address, product list, price,
 * payment, note, invoice and order number views, or closes the screen when the order's status no
 * longer equals the expected type. A non-cancelable tip dialog built in initView is shown and
 * hidden through showLoading and dismissLoading.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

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
import com.obvator.mall.mvp.adapter.UserOrderTitleAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.presenter.CompleteOrderDetailPresenter;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompleteOrderDetailActivity extends BaseMvpActivity<CompleteOrderDetailPresenter> implements ProgressView{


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

    @BindView(R.id.tv_total)
    AppCompatTextView tv_total;

    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;

    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;

    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;

    @BindView(R.id.tv_pay_type)
    AppCompatTextView tv_pay_type;

    @BindView(R.id.ed_note)
    AppCompatTextView ed_note;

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
     * Read from the "order_no" extra and passed to the presenter on each resume.
     */
    public String orderNo;

    /**
     * Holds -99999 when the "order_type" extra is absent; showOrderDetail compares it with the
     * order's status.
     */
    public int orderType;

    /**
     * Created in initView, so showLoading and dismissLoading must not run before initView.
     */
    private QMUITipDialog progressDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        // Not cancelable, so the back key does not close the dialog while a load runs.
        progressDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("订单详情");
        initViews();
    }

    /**
     * The message argument is not used; the dialog always shows the tip word set in initView.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a dialog that is still showing does not outlive the
        // activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads again on every resume, so coming back to this screen refreshes the detail.
        presenter.loadOrderDetail(orderNo);
    }

    public void dismissLoading() {
        progressDialog.dismiss();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        orderType = intent.getIntExtra("order_type", -99999);
        // An empty or null number only shows a toast and returns; the activity stays open and
        // onResume still passes that number to the presenter.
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
    public CompleteOrderDetailPresenter createPresenter() {
        return new CompleteOrderDetailPresenter(this);
    }

    public void showOrderDetail(OrderDetailResponse orderDetail) {
        // A status that differs from the type the screen was opened with shows a toast asking for
        // a refresh and closes the screen without filling any view.
        if (orderType != orderDetail.status) {
            ToastUtils.show("订单类型已变更，请刷新");
            finish();
            return;
        }
        tv_time.setText("确认截止: " + orderDetail.deadlineDate);
        tv_name.setText(orderDetail.consignee.contacts);
        tv_phone.setText(orderDetail.consignee.mobile);
        // Parts are joined with no separator. Only areaName is tested, becoming an empty string
        // when StringUtils.isEmpty reports it empty, while a null in any other part shows as the
        // text null.
        tv_address.setText(orderDetail.consignee.provinceName + ""
                + orderDetail.consignee.cityName + ""
                + (com.tencent.cos.xml.utils.StringUtils.isEmpty(orderDetail.consignee.areaName) ? "" : orderDetail.consignee.areaName) + ""
                + orderDetail.consignee.address);
        rc_order_product.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(getContext()));
        // The list only ever holds the single product of this order.
        List<OrderDetailResponse.Product> mData = new ArrayList<>();
        mData.clear();
        mData.add(orderDetail.product);
        RecyclerView.Adapter<BaseHolder<OrderDetailResponse.Product>> adapter = new UserOrderTitleAdapter(mData);
        rc_order_product.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Formatting under Locale.US keeps a dot as the decimal separator before
        // NumberFormatUtil.formatPrice runs. The result is split at its first dot: for a formatted
        // price of "1234.50" the large view gets "1234" and the small one ".50", so the formatted
        // price must contain a dot.
        String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", orderDetail.payInfo.payAmount));
        actualPrice.setText("￥");
        actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
        actualFenTextView.setText(price.substring(price.indexOf(".")));
        tv_total.setText("￥" + price);
        // Several codes map to the same label; a code not listed leaves the earlier text in place.
        switch (orderDetail.payType) {
            case 1:
                tv_pay_type.setText("银联支付");
                break;
            case 2:
                tv_pay_type.setText("线下转账");
                break;
            case 3:
                tv_pay_type.setText("余额支付");
                break;
            case 4:
            case 5:
            case 8:
                tv_pay_type.setText("微信支付");
                break;
            case 6:
            case 7:
                tv_pay_type.setText("支付宝支付");
                break;
        }
        ed_note.setText(orderDetail.userNote);
        // Without an invoice both invoice fields get placeholder text.
        if (orderDetail.invoice == null) {
            tv_invoce_type.setText("暂无发票信息");
            tv_invoce_title.setText("暂无");
        } else {
            // Only types 1 and 2 set a label; any other type leaves the type text unchanged while
            // the title is still set.
            switch (orderDetail.invoice.type) {
                case 1:
                    tv_invoce_type.setText("增值税(普通)发票");
                    break;
                case 2:
                    tv_invoce_type.setText("增值税(专用)发票");
                    break;
            }
            tv_invoce_title.setText(orderDetail.invoice.title);
        }
        tv_order_no.setText(orderDetail.orderNo);
        tv_order_time.setText(orderDetail.orderTime);
    }

    /**
     * Called at the end of initView; with no body it sets nothing.
     */
    private void initViews() {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_complete;
    }

    public boolean useImmersion() {
        return true;
    }

    public Context getContext() {
        return this;
    }

}

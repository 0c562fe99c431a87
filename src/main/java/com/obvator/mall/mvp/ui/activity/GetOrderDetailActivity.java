/*
 * Shows one order's details: confirmation deadline, consignee, the single ordered product, paid
 * amount, payment method, note, invoice, order number and order time. initData reads the order
 * number and expected order type from the launch intent. onResume asks the presenter to load the
 * detail, and renderOrderDetail fills every view from the response. The screen closes when the
 * order number is empty or when the loaded status no longer matches the expected type. A loading
 * dialog that cannot be cancelled is shown and hidden through showLoading and hideLoading.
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
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.UserOrderTitleAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.presenter.GetOrderDetailPresenter;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetOrderDetailActivity extends BaseMvpActivity<GetOrderDetailPresenter> implements ProgressView {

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
     * Set in initData from the order_no extra and sent with every load.
     */
    public String orderNo;
    /**
     * Expected order status from the order_type extra, or -99999 when the extra is absent;
     * renderOrderDetail compares it to the response status.
     */
    public int orderType;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_get;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initImmersionBar();
        initTipDialog();
        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("订单详情");
        initListeners();
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
    }

    private QMUITipDialog loadingDialog;


    private void initTipDialog() {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        // 1: loading icon
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
    }

    /**
     * loadingDialog exists only after initView has run initTipDialog, so this must not be called
     * before then.
     */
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
        // Hides the soft keyboard as the screen goes away.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the detail. initData closes
        // the screen for a missing order number, so it never resumes without one.
        presenter.loadOrderDetail(orderNo);
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        // -99999 marks a missing order_type extra.
        orderType = intent.getIntExtra("order_type", -99999);
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            finish();
            return;
        }
        // A missing type only warns and the screen stays open; renderOrderDetail later closes it
        // unless the response status is also -99999.
        if (orderType == -99999) {
            ToastUtils.show("订单类型错误");
        }
    }

    @Override
    public GetOrderDetailPresenter createPresenter() {
        return new GetOrderDetailPresenter(this);
    }

    public Context getContext() {
        return this;
    }

    public void renderOrderDetail(OrderDetailResponse orderDetailResponse) {
        // Example: the screen is opened with type 1 and the server now reports status 2. The toast
        // shows and the screen closes before any view is filled. Because onResume reloads, this
        // can also happen on returning to the screen.
        if (orderType != orderDetailResponse.status) {
            ToastUtils.show("订单类型已变更，请刷新");
            finish();
            return;
        }

        /*确认截止日期*/
        tv_time.setText("确认截止: " + orderDetailResponse.deadlineDate);
        /*收货信息*/
        tv_name.setText(orderDetailResponse.consignee.contacts);
        // The response must carry consignee and payInfo; of these sections, only invoice may be
        // null.
        tv_phone.setText(orderDetailResponse.consignee.mobile);
        // Parts are joined with no separators. areaName is left out when StringUtils.isEmpty returns true for
        // it.
        tv_address.setText(orderDetailResponse.consignee.provinceName
                + orderDetailResponse.consignee.cityName
                + (StringUtils.isEmpty(orderDetailResponse.consignee.areaName) ? "" : orderDetailResponse.consignee.areaName)
                + orderDetailResponse.consignee.address);
        /*列表*/
        rc_order_product.setNestedScrollingEnabled(false);
        // Layout manager and adapter are set again on each render, because onResume reloads the
        // detail every time.
        RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(this.getContext()));

        // The adapter gets a list holding only the response's one product.
        List<OrderDetailResponse.Product> dataList = new ArrayList<>();
        dataList.clear();
        dataList.add(orderDetailResponse.product);
        RecyclerView.Adapter<BaseHolder<OrderDetailResponse.Product>> adapter = new UserOrderTitleAdapter(dataList);
        rc_order_product.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        /*实付 & 合计*/
        String productPriceStr = NumberFormatUtil
                .formatPrice(String.format(Locale.US, "%.2f",
                        Double.valueOf(orderDetailResponse.payInfo.payAmount)));
        // productPriceStr is payAmount formatted to two decimals with Locale.US, so its separator
        // is a dot in any device locale, and then passed through NumberFormatUtil.formatPrice. The
        // split below needs a dot in that result. If productPriceStr is "12.50", the large text
        // gets "12", the small text ".50" and the total "￥12.50".
        actualPrice.setText("￥");
        actualPriceTextView.setText(productPriceStr.substring(0, productPriceStr.indexOf(".")));
        actualFenTextView.setText(productPriceStr.substring(productPriceStr.indexOf(".")));
        tv_total.setText("￥" + productPriceStr);

        /*支付方式*/
        int payType = orderDetailResponse.payType;
        // Values 1 through 8 map to the labels below; any other value leaves tv_pay_type with the
        // text it already had.
        if (payType == 2) {
            tv_pay_type.setText("线下转账");
        } else if (payType == 1) {
            tv_pay_type.setText("银联支付");
        } else if (payType == 3) {
            tv_pay_type.setText("余额支付");
        } else if (payType == 6 || payType == 7) {
            tv_pay_type.setText("支付宝支付");
        } else if (payType == 4 || payType == 5 || payType == 8) {
            tv_pay_type.setText("微信支付");
        }

        /*留言*/
        ed_note.setText(orderDetailResponse.userNote);

        /*发票*/
        if (orderDetailResponse.invoice == null) {
            // Without an invoice, both lines show placeholder text.
            tv_invoce_type.setText("暂无发票信息");
            tv_invoce_title.setText("暂无");
        } else {
            // A type other than 1 or 2 leaves the type text unchanged, while the title is still
            // set.
            if (orderDetailResponse.invoice.type == 1) {
                tv_invoce_type.setText("增值税(普通)发票");
            } else if (orderDetailResponse.invoice.type == 2) {
                tv_invoce_type.setText("增值税(专用)发票");
            }
            tv_invoce_title.setText(orderDetailResponse.invoice.title);
        }

        /*编号&& 下单时间*/
        tv_order_no.setText(orderDetailResponse.orderNo);
        tv_order_time.setText(orderDetailResponse.orderTime);

    }


    private void initListeners() {
    }

    public boolean isSwipeEnabled() {
        return true;
    }
}

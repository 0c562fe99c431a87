/*
 * Shows one order that is waiting for confirmation and lets the user cancel it. initData reads the
 * order number and the expected order status from the launching intent. initView sets up the
 * status bar, a loading dialog that cannot be cancelled, and the click handlers. Each onResume
 * asks the presenter to load the order, and showOrderDetail fills the views from a response and
 * keeps it for the invoice buttons. A confirmed cancel goes to presenter.cancelOrder, and
 * onCancelSuccess posts a CancelOrderEvent on the EventBus and closes the screen.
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
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.UserOrderTitleAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.popupwindo.CancelOrderPopup;
import com.obvator.mall.mvp.presenter.ToConfirmedOrderDetailPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class ToConfirmedOrderDetailActivity extends BaseMvpActivity<ToConfirmedOrderDetailPresenter> implements ProgressView, CancelOrderPopup.OnCancelOrderListener {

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
     * Created in initView, so showProgress and hideProgress rely on initView having run first.
     */
    private QMUITipDialog progressDialog;
    /**
     * Stays null until showOrderDetail accepts a response; the invoice handlers check it before
     * use.
     */
    private OrderDetailResponse orderDetail;

    public String orderNo;
    /**
     * Holds the order status this screen expects; showOrderDetail compares it with the status in
     * the response.
     */
    public int orderType;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_to_confirmed_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        // -99999 marks an intent that carries no order_type extra.
        orderType = intent.getIntExtra("order_type", -99999);
        // This only shows a toast and returns; the activity stays open, and onResume still
        // requests details with this orderNo.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            return;
        }
        // A missing type only shows a toast. showOrderDetail will then meet a mismatch: for
        // example -99999 against a response status of 1, so the screen shows a toast and finishes.
        if (orderType == -99999) {
            ToastUtils.show("订单类型错误");
        }
    }

    public boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_f2f)
                .init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        // Not cancellable, so the back key cannot dismiss the loading dialog while a request runs.
        progressDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("订单详情");
        setClickListeners();
    }

    private void setClickListeners() {
        // Both invoice handlers need a loaded order with a non-null invoice; before the first
        // load, or without an invoice, they only show a toast.
        tv_invoce_detail.setOnClickListener(itemView -> {
            if (orderDetail == null || orderDetail.invoice == null) {
                ToastUtils.show("暂无发票信息");
                return;
            }
            Navigator.openInvoceDetail(getContext(), orderNo, orderDetail.product, orderDetail.invoice == null ? 0 : orderDetail.invoice.type);
        });
        tv_invoce_edit.setOnClickListener(itemView -> {
            if (orderDetail == null || orderDetail.invoice == null) {
                ToastUtils.show("暂无发票信息");
                return;
            }
            Navigator.openInvoceUpdate(getContext(), orderNo);
        });

        // setCancelOrder registers this activity as the popup's listener, so results come back
        // through onCancelSuccess and onCancelConfirmed.
        tv_order_cancel.setOnClickListener(itemView -> {
            // A new popup is built on each tap, bound to the current orderNo.
            CancelOrderPopup cancelOrderPopup = new CancelOrderPopup(getContext(), orderNo);
            cancelOrderPopup.setCancelOrder(this);
            // asCustom applies the drag and focus settings to cancelOrderPopup, which is then
            // shown directly; the builder itself is not kept.
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            popupBuilder.asCustom(cancelOrderPopup);
            cancelOrderPopup.show();
        });
    }

    public void showProgress(String tag) {
        progressDialog.show();
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public ToConfirmedOrderDetailPresenter createPresenter() {
        return new ToConfirmedOrderDetailPresenter(this);
    }

    public void showOrderDetail(OrderDetailResponse orderDetailResponse) {
        // A status that differs from the launch value ends the screen before any view or
        // orderDetail changes. For example, opened with order_type 1 while the server now reports
        // 2.
        if (orderType != orderDetailResponse.status) {
            ToastUtils.show("订单类型已变更，请刷新");
            finish();
            return;
        }
        orderDetail = orderDetailResponse;
        // consignee, product and payInfo are dereferenced without checks, so a null in any of them
        // throws a NullPointerException here or below.
        tv_time.setText("确认截止: " + orderDetailResponse.deadlineDate);
        tv_name.setText(orderDetailResponse.consignee.contacts);
        tv_phone.setText(orderDetailResponse.consignee.mobile);
        // The address reads province + city + area + street. The area part becomes an empty string
        // when the StringUtils.isEmpty check on it returns true.
        tv_address.setText(new StringBuilder().append(orderDetailResponse.consignee.provinceName).append(orderDetailResponse.consignee.cityName).append(com.tencent.cos.xml.utils.StringUtils.isEmpty(orderDetailResponse.consignee.areaName) ? "" : orderDetailResponse.consignee.areaName).append(orderDetailResponse.consignee.address).toString());
        rc_order_product.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(getContext()));
        // The list holds just the one product. Each call builds a new adapter that replaces the
        // previous one, so repeated onResume loads do not add rows.
        List<OrderDetailResponse.Product> list = new ArrayList<>();
        list.clear();
        list.add(orderDetailResponse.product);
        RecyclerView.Adapter<BaseHolder<OrderDetailResponse.Product>> adapter = new UserOrderTitleAdapter(list);
        rc_order_product.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Splits the amount at the first '.', for example 12.5 gives "12.50" and, if formatPrice
        // keeps it, shows "12" and ".50". The formatted price must contain a '.'; with none,
        // indexOf returns -1 and substring throws.
        String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(orderDetailResponse.payInfo.payAmount)));
        actualPrice.setText("￥");
        actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
        actualFenTextView.setText(price.substring(price.indexOf(".")));

        // The total shows the whole formatted price, unsplit, behind the currency sign.
        tv_total.setText("￥" + price);

        // Codes 1 to 8 each map to a label; any other code leaves tv_pay_type with whatever text
        // it already had.
        if (orderDetailResponse.payType == 2) {
            tv_pay_type.setText("线下转账");
        } else if (orderDetailResponse.payType == 1) {
            tv_pay_type.setText("银联支付");
        } else if (orderDetailResponse.payType == 3) {
            tv_pay_type.setText("余额支付");
        } else if (orderDetailResponse.payType == 4 || orderDetailResponse.payType == 5 || orderDetailResponse.payType == 8) {
            tv_pay_type.setText("微信支付");
        } else if (orderDetailResponse.payType == 6 || orderDetailResponse.payType == 7) {
            tv_pay_type.setText("支付宝支付");
        }

        ed_note.setText(orderDetailResponse.userNote);
        if (orderDetailResponse.invoice == null) {
            tv_invoce_type.setText("暂无发票信息");
            tv_invoce_title.setText("暂无");
        } else {
            // An invoice type other than 1 or 2 leaves the type text as it was, but the title is
            // still set.
            if (orderDetailResponse.invoice.type == 1)
                tv_invoce_type.setText("增值税(普通)发票");
            else if (orderDetailResponse.invoice.type == 2)
                tv_invoce_type.setText("增值税(专用)发票");
            tv_invoce_title.setText(orderDetailResponse.invoice.title);
        }
        tv_order_no.setText(orderDetailResponse.orderNo);
        tv_order_time.setText(orderDetailResponse.orderTime);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the invoice edit screen shows fresh data.
        presenter.loadOrderDetail(orderNo);
    }

    /**
     * Posts the cancelled order number before finishing, so EventBus subscribers can update their
     * own lists.
     */
    public void onCancelSuccess(String orderNo) {
        ToastUtils.show("取消成功");
        CancelOrderEvent cancelOrderEvent = new CancelOrderEvent();
        cancelOrderEvent.orderNo = orderNo;
        EventBus.getDefault().post(cancelOrderEvent);
        finish();
    }

    @Override
    public void onCancelConfirmed(String orderNo) {
        // Invoked with the popup's order number, which the popup received at construction.
        presenter.cancelOrder(orderNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard while the activity is being destroyed.
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Returns the activity itself, which the popups, the navigator calls and the layout manager
     * use as their Context.
     */
    public Context getContext() {
        return this;
    }
}

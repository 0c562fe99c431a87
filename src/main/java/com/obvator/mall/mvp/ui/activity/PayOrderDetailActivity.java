/*
 * Shows one order that is waiting for payment and lets the user upload a payment voucher, copy the
 * order number or cancel the order. initData reads the order number and the expected status from
 * the launching intent, and onResume asks the presenter to load the detail for that number.
 * showOrderDetail receives the loaded response, rejects a missing or changed order, keeps the
 * response in orderDetail and fills every section of the screen. The upload buttons reuse that
 * stored detail to open the check stand. Cancelling goes through CancelOrderPopup, whose
 * confirmation comes back through onCancelConfirmed and is passed on to the presenter.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.UserOrderTitleAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.popupwindo.CancelOrderPopup;
import com.obvator.mall.mvp.presenter.PayOrderDetailPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * Acts as the presenter's progress view and as the listener that CancelOrderPopup notifies when
 * the user confirms a cancellation.
 */
public class PayOrderDetailActivity extends BaseMvpActivity<PayOrderDetailPresenter> implements ProgressView, CancelOrderPopup.OnCancelOrderListener {

    @BindView(R.id.img_toolbar_left) ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title) AppCompatTextView tv_toolbar_title;

    @BindView(R.id.rc_order_product) RecyclerView rc_order_product;

    @BindView(R.id.tv_wait_title) AppCompatTextView tv_wait_title;

    @BindView(R.id.tv_time) AppCompatTextView tv_time;

    @BindView(R.id.tv_name) AppCompatTextView tv_name;

    @BindView(R.id.tv_phone) AppCompatTextView tv_phone;

    @BindView(R.id.tv_address) AppCompatTextView tv_address;

    @BindView(R.id.tv_total) AppCompatTextView tv_total;

    @BindView(R.id.actualPrice) AppCompatTextView actualPrice;

    @BindView(R.id.actualPriceTextView) AppCompatTextView actualPriceTextView;

    @BindView(R.id.actualFenTextView) AppCompatTextView actualFenTextView;

    @BindView(R.id.tv_pay_type) AppCompatTextView tv_pay_type;

    @BindView(R.id.ed_note) AppCompatTextView ed_note;

    @BindView(R.id.tv_invoce_edit) AppCompatTextView tv_invoce_edit;

    @BindView(R.id.tv_invoce_type) AppCompatTextView tv_invoce_type;

    @BindView(R.id.tv_invoce_title) AppCompatTextView tv_invoce_title;

    @BindView(R.id.tv_invoce_detail) AppCompatTextView tv_invoce_detail;

    @BindView(R.id.tv_order_no) AppCompatTextView tv_order_no;

    @BindView(R.id.tv_order_copy) AppCompatTextView tv_order_copy;

    @BindView(R.id.tv_order_time) AppCompatTextView tv_order_time;

    @BindView(R.id.tv_order_cancel) AppCompatTextView tv_order_cancel;

    @BindView(R.id.btn_signed) AppCompatTextView btn_signed;

    @BindView(R.id.btn_look) AppCompatTextView btn_look;

    @BindView(R.id.btn_again) AppCompatTextView btn_again;

    @BindView(R.id.btn_pay) AppCompatTextView btn_pay;

    @BindView(R.id.layout_contact) QMUIRoundLinearLayout layout_contact;

    @BindView(R.id.btn_small_signed) AppCompatTextView btn_small_signed;

    @BindView(R.id.tv_contact_company) AppCompatTextView tv_contact_company;

    @BindView(R.id.tv_contact_name) AppCompatTextView tv_contact_name;

    @BindView(R.id.tv_contact_status) AppCompatTextView tv_contact_status;

    @BindView(R.id.btn_submit_doc) AppCompatTextView btn_submit_doc;

    /**
     * Built once in initView as a blocking spinner that cannot be cancelled; showLoading and
     * hideLoading only toggle it.
     */
    private QMUITipDialog loadingDialog;

    //订单号
    public String orderNo;

    /**
     * Status the caller expects the order to have. It defaults to -99999 when the extra is absent,
     * and showOrderDetail closes the screen if the loaded status differs.
     */
    public int orderType;

    /**
     * Stays null until showOrderDetail accepts a response. The two upload click handlers read
     * their check-stand arguments from it.
     */
    private OrderDetailResponse orderDetail;

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the keyboard helper releases any soft-input reference to
        // this activity as the last step.
        KeyboardUtils.fixSoftInputLeak(this);
    }

    @Override public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_order_detail;
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloads the detail every time the screen returns to the foreground, so a change made on
        // another screen, such as an uploaded voucher, appears on return.
        presenter.loadOrderDetail(orderNo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.cpb_white)
                .init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("订单详情");
        initListeners();
    }

    @Override public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        // The -99999 default marks a missing extra. For example, an intent without "order_type"
        // leaves orderType at -99999, and the toast below is shown.
        orderType = intent.getIntExtra("order_type", -99999);
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            // Only a toast and an early return; the activity stays open and orderType has already
            // been read by this point.
            return;
        }
        // A missing type shows a toast but does not stop the screen. Any loaded status will then
        // differ from -99999, so showOrderDetail will finish the activity.
        if (orderType == -99999) {
            ToastUtils.show("订单类型错误");
        }
    }

    private void initListeners() {
        // Copies the text currently shown in tv_order_no, which is the order number from the last
        // accepted detail, or whatever the layout shows before one arrives.
        tv_order_copy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", tv_order_no.getText());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });

        //再次上传凭证
        btn_again.setOnClickListener(v -> {
            // Opens the check stand with the order number, the existing voucher, the deadline and
            // the amount taken from the stored detail.
            Navigator.openCheckStand(getContext(),
                    orderDetail.orderNo,
                    orderDetail.paymentVoucher,
                    orderDetail.deadlineDate,
                    orderDetail.payInfo.payAmount);
        });

        // Launches the same check-stand call as btn_again; the two buttons differ only in when
        // showOrderDetail makes them visible.
        btn_submit_doc.setOnClickListener(v -> {
            Navigator.openCheckStand(getContext(),
                    orderDetail.orderNo,
                    orderDetail.paymentVoucher,
                    orderDetail.deadlineDate,
                    orderDetail.payInfo.payAmount);
        });

        // 取消订单
        tv_order_cancel.setOnClickListener(view -> {
            // The popup gets the order number from the intent, and its confirmation returns
            // through onCancelConfirmed.
            CancelOrderPopup cancelOrderPopup = new CancelOrderPopup(getContext(), this.orderNo);
            // Registers this activity so that a confirmation in the popup reaches
            // onCancelConfirmed.
            cancelOrderPopup.setCancelOrder(this);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            // The popup is configured through the builder and then displayed by calling show on
            // the popup itself.
            builder.asCustom(cancelOrderPopup);
            cancelOrderPopup.show();
        });
    }

    @Override
    public PayOrderDetailPresenter createPresenter() {
        return new PayOrderDetailPresenter(this);
    }

    /**
     * Returns the activity itself, which serves as the context for toasts, the clipboard, the
     * popup and the list layout manager.
     */
    public Context getContext() {
        return this;
    }

    /**
     * The message argument is ignored; the dialog always shows the fixed wording set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Example: opened with order_type 1 while the server now reports status 2, the screen shows
     * the "changed" toast and closes without storing anything.
     */
    public void showOrderDetail(OrderDetailResponse response) {
        if (response == null) {
            ToastUtils.show("订单数据错误");
            finish();
            return;
        }
        if (orderType != response.status) {
            ToastUtils.show("订单类型已变更，请刷新");
            finish();
            return;
        }
        // Stored only after both checks pass, so the click handlers never see a rejected response.
        orderDetail = response;
        // An empty voucher means payment proof has not been uploaded yet: the deadline is shown
        // and both buttons offer an upload. Otherwise the screen reports that the seller is
        // confirming and the buttons offer to upload again.
        if (TextUtils.isEmpty(orderDetail.paymentVoucher)) {
            tv_time.setText("确认截止: " + orderDetail.deadlineDate);
            btn_submit_doc.setText("上传凭证");
            btn_again.setText("上传凭证");
        } else {
            tv_time.setText("等待商家确认收款");
            btn_submit_doc.setText("重新上传");
            btn_again.setText("重新上传");
        }
        // The consignee is dereferenced without a check, so the response must always carry one.
        tv_name.setText(orderDetail.consignee.contacts);
        tv_phone.setText(orderDetail.consignee.mobile);

        // The district part is left out when the StringUtils.isEmpty check on areaName is true, so the address
        // then reads province, city and street only.
        String address = orderDetail.consignee.provinceName + orderDetail.consignee.cityName +
                (com.tencent.cos.xml.utils.StringUtils.isEmpty(orderDetail.consignee.areaName) ? "" : orderDetail.consignee.areaName) +
                orderDetail.consignee.address;
        tv_address.setText(address);
        // Runs on every load, so each onResume replaces the adapter with a new one.
        rc_order_product.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(getContext()));
        List<OrderDetailResponse.Product> data = new ArrayList<>();
        data.clear();
        // The detail holds a single product, so the list always has exactly one row.
        data.add(orderDetail.product);
        RecyclerView.Adapter<BaseHolder<OrderDetailResponse.Product>> adapter = new UserOrderTitleAdapter(data);
        rc_order_product.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //总共订单价格
        String formatMoney = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", orderDetail.payInfo.payAmount));
        actualPrice.setText("￥");
        actualPriceTextView.setText(formatMoney.substring(0, formatMoney.indexOf(".")));
        actualFenTextView.setText(formatMoney.substring(formatMoney.indexOf(".")));
        tv_total.setText("￥" + formatMoney);

        // Pay type codes map 1 to UnionPay, 2 to offline transfer, 3 to balance, 4, 5 and 8 to
        // WeChat, and 6 and 7 to Alipay. Any other code leaves the view's previous text unchanged.
        int type = orderDetail.payType;
        if (type == 2) {
            tv_pay_type.setText("线下转账");
        } else if (type == 1) {
            tv_pay_type.setText("银联");
        } else if (type == 3) {
            tv_pay_type.setText("余额");
        } else if (type == 4 || type == 5 || type == 8) {
            tv_pay_type.setText("微信支付");
        } else if (type == 6 || type == 7) {
            tv_pay_type.setText("支付宝支付");
        }

        ed_note.setText(orderDetail.userNote);
        if (orderDetail.invoice == null) {
            tv_invoce_type.setText("暂无发票信息");
            tv_invoce_title.setText("暂无");
        } else {
            // Invoice types other than 1 and 2 leave the type text unchanged, but the title is
            // still shown.
            if (orderDetail.invoice.type == 1) {
                tv_invoce_type.setText("增值税(普通)发票");
            } else if (orderDetail.invoice.type == 2) {
                tv_invoce_type.setText("增值税(专用)发票");
            }
            tv_invoce_title.setText(orderDetail.invoice.title);
        }
        tv_order_no.setText(response.orderNo);
        tv_order_time.setText(response.orderTime);

        // Same voucher test as above: without a voucher, cancel and pay are shown; with one, view
        // and re-upload are shown. This block only makes views visible and never hides any.
        if (TextUtils.isEmpty(orderDetail.paymentVoucher)) {
            tv_order_cancel.setVisibility(View.VISIBLE);
            btn_pay.setVisibility(View.VISIBLE);
        } else {
            btn_look.setVisibility(View.VISIBLE);
            btn_again.setVisibility(View.VISIBLE);
        }

        if (orderDetail.contract == null) {
            layout_contact.setVisibility(View.GONE);
        } else {
            layout_contact.setVisibility(View.VISIBLE);
            tv_contact_name.setText(orderDetail.contract.name);
            tv_contact_company.setText(orderDetail.contract.initCompanyName);

            // ztStatus 2 means the contract still needs signing and both sign buttons appear. 4
            // means it is signed, and every other value is shown as invalid; both non-pending
            // cases hide the sign buttons.
            if (orderDetail.contract.ztStatus == 2) {
                //待签署
                btn_small_signed.setVisibility(View.VISIBLE);
                btn_signed.setVisibility(View.VISIBLE);
                tv_contact_status.setText("待签署");
            } else  if (orderDetail.contract.ztStatus == 4){
                btn_small_signed.setVisibility(View.GONE);
                btn_signed.setVisibility(View.GONE);
                tv_contact_status.setText("已签署");
            } else {
                btn_small_signed.setVisibility(View.GONE);
                btn_signed.setVisibility(View.GONE);
                tv_contact_status.setText("无效");
            }
        }
    }

    /**
     * 取消成功
     */
    public void onCancelOrderSuccess(String orderNo) {
        ToastUtils.show("取消成功");
        CancelOrderEvent event = new CancelOrderEvent();
        event.orderNo = orderNo;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Called by CancelOrderPopup with the number it was created with; the cancellation request
     * itself is left to the presenter.
     */
    @Override
    public void onCancelConfirmed(String orderNo) {
        presenter.cancelOrder(orderNo);
    }
}

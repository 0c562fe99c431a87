/*
 * Binds one order row in a list: the shop name, the paid amount split into whole and fractional
 * text, the order's products, a status tag with a matching set of action buttons, and the click
 * handlers. setData fills the shared views, then branches on item.status to one show*State method,
 * which sets the tag text and colour and the visibility of all thirteen buttons and the countdown.
 * Eight of the buttons post an EventBus event carrying the order number, contract id or voucher
 * url together with this holder's pageType; the other buttons, the shop name and the product rows
 * open screens through Navigator. The unpaid state runs a countdown that writes the remaining
 * seconds back into the bound OrderItem and posts a cancel event when it reaches zero; onRelease
 * tears that countdown down.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.OrderGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderItem;
import com.obvator.mall.mvp.model.event.CancelAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.model.event.DeletelAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.GetAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.OrderBuyAgainEvent;
import com.obvator.mall.mvp.model.event.PreviewrAdaptEvent;
import com.obvator.mall.mvp.model.event.RemindAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.ToSignedOrderEvent;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.CountDownView;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class OrderTitleHolder extends BaseHolder<OrderItem> {
    /**
     * Created once per holder with an empty list and refilled on every setData, so a recycled row
     * never keeps a previous order's products.
     */
    private OrderGoodsAdapter productAdapter;
    @BindView(R.id.shopTextView) AppCompatTextView shopTextView;
    @BindView(R.id.tagTextView) AppCompatTextView tagTextView;
    @BindView(R.id.actualPrice) AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView) AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView) AppCompatTextView actualFenTextView;
    @BindView(R.id.btn_cancel) AppCompatButton btn_cancel;
    @BindView(R.id.btn_look) AppCompatButton btn_look;
    @BindView(R.id.btn_signed) AppCompatButton btn_signed;
    @BindView(R.id.btn_express) AppCompatButton btn_express;
    @BindView(R.id.btn_del) AppCompatButton btn_del;
    @BindView(R.id.btn_pay) AppCompatButton btn_pay;
    @BindView(R.id.btn_urged) AppCompatButton btn_urged;
    @BindView(R.id.btn_again) AppCompatButton btn_again;
    @BindView(R.id.btn_sure) AppCompatButton btn_sure;
    @BindView(R.id.btn_after_sales) AppCompatButton btn_after_sales;
    @BindView(R.id.btn_apply_invoice) AppCompatButton btn_apply_invoice;
    @BindView(R.id.btn_buy_new) AppCompatButton btn_buy_new;
    @BindView(R.id.btn_buy_again) AppCompatButton btn_buy_again;
    @BindView(R.id.layout_title) LinearLayout layout_title;
    @BindView(R.id.countDownView) CountDownView countDownView;
    @BindView(R.id.productRecyclerView) RecyclerView productRecyclerView;
    /**
     * Copied into each posted event except the countdown-end cancel event, so a subscriber can
     * tell which list page the click came from.
     */
    private Integer pageType;

    public OrderTitleHolder(View itemView, Integer pageType) {
        super(itemView);
        this.pageType = pageType;
        // Must run before productRecyclerView is used on the next line, because the binding is
        // what assigns that field.
        ButterKnife.bind(this, itemView);
        RecyclerViewUtils.setLayoutManager(productRecyclerView, new LinearLayoutManager(getContext()));
        productAdapter = new OrderGoodsAdapter(this, new ArrayList<>());
        productRecyclerView.setAdapter(productAdapter);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (countDownView != null) {
            countDownView.destroyCountDownView();
        }
    }


    /**
     * Runs again each time the row is rebound, so every listener is re-set here and captures the
     * current item; a listener set only once would keep acting on the first order bound to this
     * view.
     */
    @Override
    public void setData(final OrderItem item, int position) {
        //设置店铺信息
        shopTextView.setText(TextUtils.isEmpty(item.shopName) ? "店铺已注销" : item.shopName);

        //设置价格
        String amountStr = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", item
                .payAmount));
        actualPrice.setText("￥");
        // Everything before the first '.' goes to the large text and the '.' plus the decimals to
        // the small text; e.g. if formatPrice returns "128.50", the views show "128" and ".50".
        actualPriceTextView.setText(amountStr.substring(0, amountStr.indexOf(".")));
        actualFenTextView.setText(amountStr.substring(amountStr.indexOf(".")));

        //设置订单商品
        productAdapter.getDataList().clear();
        if (item.productList != null && !item.productList.isEmpty()) {
            productAdapter.getDataList().addAll(item.productList);
        }
        productAdapter.notifyDataSetChanged();

        //根据不同订单状态设置不同视图内容
        switch (item.status) {
            // Statuses -2 and -1 both show the cancelled layout.
            case -2:
                showCancelledState();
                break;
            case -1:
                showCancelledState();
                break;
            case 0:
                showUnconfirmedState(item);
                break;
            case 1:
                showUnpaidState(item);
                break;
            case 2:
                showShippingState(item);
                break;
            case 3:
                showReceivingState(item);
                break;
            case 4:
                showCompletedState(item);
                break;
            // Any other status changes none of the tag, buttons or countdown, so the row keeps
            // whatever the reused view last showed.
            default:
                break;
        }

        btn_look.setOnClickListener(view -> {
            // No event is posted when the voucher is null or empty, so the button does nothing in
            // that case.
            if (item.paymentVoucher != null && !TextUtils.isEmpty(item.paymentVoucher)) {
                PreviewrAdaptEvent event = new PreviewrAdaptEvent();
                event.url = item.paymentVoucher;
                event.pageType = pageType;
                EventBus.getDefault().post(event);
            }
        });

        shopTextView.setOnClickListener(view -> {
            Navigator.openShopDetail(getContext(), item.shopId);
        });

        //设置商品点击
        productAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Navigator.openOrderDetail(getContext(), item.orderNo);
            }
        });

        btn_cancel.setOnClickListener(view -> {
            CancelAdaptOrderEvent event = new CancelAdaptOrderEvent();
            event.orderNo = item.orderNo;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
        });

        btn_sure.setOnClickListener(view -> {
            GetAdaptOrderEvent event = new GetAdaptOrderEvent();
            event.orderNo = item.orderNo;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
        });

        btn_del.setOnClickListener(view -> {
            DeletelAdaptOrderEvent event = new DeletelAdaptOrderEvent();
            event.orderNo = item.orderNo;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
        });

        // The buy-new and buy-again buttons post the same event type with the same fields, so a
        // subscriber cannot tell which one was tapped.
        btn_buy_new.setOnClickListener(view -> {
            OrderBuyAgainEvent event = new OrderBuyAgainEvent();
            event.orderNo = item.orderNo;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
        });

        btn_buy_again.setOnClickListener(view -> {
            OrderBuyAgainEvent event = new OrderBuyAgainEvent();
            event.orderNo = item.orderNo;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
        });

        btn_urged.setOnClickListener(view -> {
            RemindAdaptOrderEvent event = new RemindAdaptOrderEvent();
            event.orderNo = item.orderNo;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
        });

        btn_again.setOnClickListener(view -> {
            //线上支付重新支付，线下支付补充凭证
            if (item.payType == 2) {
                Navigator.openOfflinePay(getContext(),
                        item.orderNo,
                        item.paymentVoucher,
                        item.deadlineDate,
                        item.payAmount.doubleValue());
            } else {
                Navigator.openCheckStand(getContext(),
                        item.orderNo,
                        item.paymentVoucher,
                        item.deadlineDate,
                        item.payAmount.doubleValue());
            }
        });

        btn_pay.setOnClickListener(view -> {
            Navigator.openCheckStand(getContext(),
                    item.orderNo,
                    item.paymentVoucher,
                    item.deadlineDate,
                    item.payAmount.doubleValue());
        });

        btn_express.setOnClickListener(view -> {
            // Reads the first product's image, so this needs a non-empty productList on the bound
            // item.
            Navigator.openExpressDetail(getContext(), item.orderNo, item.productList.get(0).productImg);
        });

        btn_after_sales.setOnClickListener(view -> {
            Navigator.openAfterOrderByNo(getContext(), item.orderNo);
        });
        btn_apply_invoice.setOnClickListener(view -> {
            Navigator.openApplyInvoce(getContext(), item.orderNo);
        });

        btn_signed.setOnClickListener(v -> {
            // Without a contract id there is nothing to sign, so the click is ignored.
            if (item.contractId == null)
                return;
            ToSignedOrderEvent event = new ToSignedOrderEvent();
            event.id = item.contractId;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
        });
    }

    /**
     * 待收货状态显示
     */
    private void showReceivingState(OrderItem item) {
        tagTextView.setText("待收货");
        tagTextView.setTextColor(Color.parseColor("#D2000F"));

        btn_cancel.setVisibility(View.GONE);
        btn_look.setVisibility(View.GONE);
        btn_express.setVisibility(View.VISIBLE);
        btn_del.setVisibility(View.GONE);

        btn_pay.setVisibility(View.GONE);
        // The sign button shows only when contractZtStatus is exactly 2; Integer.equals is used so
        // a null value is handled by the check before it instead of being unboxed.
        if (item.contractZtStatus != null && item.contractZtStatus.equals(2)) {
            btn_signed.setVisibility(View.VISIBLE);
        } else {
            btn_signed.setVisibility(View.GONE);
        }
        btn_urged.setVisibility(View.GONE);
        btn_again.setVisibility(View.GONE);
        btn_after_sales.setVisibility(View.GONE);
        btn_apply_invoice.setVisibility(View.GONE);
        btn_sure.setVisibility(View.VISIBLE);
        btn_buy_again.setVisibility(View.GONE);
        btn_buy_new.setVisibility(View.GONE);

        countDownView.setVisibility(View.GONE);
    }

    /**
     * 待付款状态显示
     */
    private void showUnpaidState(OrderItem item) {
        // A non-empty payment voucher means a voucher is already uploaded: the row offers viewing
        // it and re-paying, and hides cancel and the countdown.
        if (item.paymentVoucher != null && !TextUtils.isEmpty(item.paymentVoucher)) {
            tagTextView.setText("待付款(等待商家确认收款)");
            countDownView.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            btn_look.setVisibility(View.VISIBLE);
            btn_express.setVisibility(View.GONE);
            btn_del.setVisibility(View.GONE);
            if (item.contractZtStatus != null && item.contractZtStatus.equals(2)) {
                btn_signed.setVisibility(View.VISIBLE);
            } else {
                btn_signed.setVisibility(View.GONE);
            }
            btn_again.setVisibility(View.VISIBLE);

            btn_pay.setVisibility(View.GONE);
            btn_urged.setVisibility(View.GONE);
            btn_sure.setVisibility(View.GONE);
            btn_after_sales.setVisibility(View.GONE);
            btn_apply_invoice.setVisibility(View.GONE);
            btn_buy_again.setVisibility(View.GONE);
            btn_buy_new.setVisibility(View.GONE);
        } else {
            tagTextView.setText("待付款");
            // The countdown shows only when a deadline string exists and seconds remain; e.g.
            // deadlineDateSecond 0 after an earlier expiry hides it on rebind.
            if (TextUtils.isEmpty(item.deadlineDate) || item.deadlineDateSecond <= 0) {
                countDownView.setVisibility(View.GONE);
            } else {
                countDownView.setVisibility(View.VISIBLE);
                countDownView.setCountTime(item.deadlineDateSecond);
                countDownView.setCountDownEndListener(new CountDownView.CountDownListener() {
                    @Override
                    public void onCountDown(long time) {
                        // Writing the remaining time back into the item lets a later rebind
                        // restart from what is left rather than the original deadline; the long is
                        // narrowed to int.
                        item.deadlineDateSecond = (int)time;
                    }

                    @Override
                    public void onCountDownEnd() {
                        // Zeroing first means a rebind after expiry takes the hidden-countdown
                        // path above instead of starting again.
                        item.deadlineDateSecond = 0;
                        CancelOrderEvent cancelOrderEvent = new CancelOrderEvent();
                        cancelOrderEvent.orderNo = item.orderNo;
                        EventBus.getDefault().post(cancelOrderEvent);
                    }
                });
                // Listener and count time are set before starting, so the first tick already
                // updates the current item.
                countDownView.startCountDown();
            }
            btn_cancel.setVisibility(View.VISIBLE);
            btn_look.setVisibility(View.GONE);
            btn_express.setVisibility(View.GONE);
            btn_del.setVisibility(View.GONE);
            if (item.contractZtStatus != null && item.contractZtStatus.equals(2)) {
                btn_signed.setVisibility(View.VISIBLE);
            } else {
                btn_signed.setVisibility(View.GONE);
            }
            btn_pay.setVisibility(View.VISIBLE);
            btn_urged.setVisibility(View.GONE);
            btn_sure.setVisibility(View.GONE);
            btn_again.setVisibility(View.GONE);
            btn_after_sales.setVisibility(View.GONE);
            btn_apply_invoice.setVisibility(View.GONE);
            btn_buy_again.setVisibility(View.GONE);
            btn_buy_new.setVisibility(View.GONE);
        }
        tagTextView.setTextColor(Color.parseColor("#D2000F"));
    }

    /**
     * 待发货状态显示
     */
    private void showShippingState(OrderItem item) {
        tagTextView.setText("待发货");
        tagTextView.setTextColor(Color.parseColor("#D2000F"));

        btn_cancel.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null and "" alike, so the view-voucher button shows only when a
        // voucher exists.
        if (TextUtils.isEmpty(item.paymentVoucher)) {
            btn_look.setVisibility(View.GONE);
        } else {
            btn_look.setVisibility(View.VISIBLE);
        }
        btn_express.setVisibility(View.GONE);
        btn_del.setVisibility(View.GONE);
        if (item.contractZtStatus != null && item.contractZtStatus.equals(2)) {
            btn_signed.setVisibility(View.VISIBLE);
        } else {
            btn_signed.setVisibility(View.GONE);
        }
        btn_pay.setVisibility(View.GONE);
        btn_urged.setVisibility(View.VISIBLE);
        // An empty reminderTime means the order has not been urged yet, so the button offers to
        // urge; otherwise it shows the already-urged label and default style; text and background
        // are set in both branches because the reused button may carry the other style.
        if (TextUtils.isEmpty(item.reminderTime)) {
            btn_urged.setTextColor(Color.parseColor("#ffffff"));
            btn_urged.setText("催单");
            btn_urged.setBackgroundResource(R.drawable.shape_item_order_btn_mess);
        } else {
            btn_urged.setTextColor(Color.parseColor("#3C3E40"));
            btn_urged.setText("已催单");
            btn_urged.setBackgroundResource(R.drawable.shape_item_order_btn_default);
        }
        btn_sure.setVisibility(View.GONE);
        btn_again.setVisibility(View.GONE);
        btn_after_sales.setVisibility(View.GONE);
        btn_apply_invoice.setVisibility(View.GONE);
        btn_buy_again.setVisibility(View.GONE);
        btn_buy_new.setVisibility(View.GONE);

        countDownView.setVisibility(View.GONE);
    }

    /**
     * 待确认状态显示
     */
    private void showUnconfirmedState(OrderItem item) {
        tagTextView.setText("待确认");
        tagTextView.setTextColor(Color.parseColor("#D2000F"));

        btn_cancel.setVisibility(View.VISIBLE);
        btn_look.setVisibility(View.GONE);
        btn_express.setVisibility(View.GONE);
        btn_del.setVisibility(View.GONE);
        if (item.contractZtStatus != null && item.contractZtStatus.equals(2)) {
            btn_signed.setVisibility(View.VISIBLE);
        } else {
            btn_signed.setVisibility(View.GONE);
        }
        btn_pay.setVisibility(View.GONE);
        btn_urged.setVisibility(View.GONE);
        btn_sure.setVisibility(View.GONE);
        btn_again.setVisibility(View.GONE);
        btn_after_sales.setVisibility(View.GONE);
        btn_apply_invoice.setVisibility(View.GONE);
        btn_buy_again.setVisibility(View.GONE);
        btn_buy_new.setVisibility(View.GONE);

        countDownView.setVisibility(View.GONE);
    }

    /**
     * 已取消状态显示
     */
    private void showCancelledState() {

        tagTextView.setText("已取消");
        tagTextView.setTextColor(Color.parseColor("#C2C6C5"));

        btn_cancel.setVisibility(View.GONE);
        btn_look.setVisibility(View.GONE);
        btn_express.setVisibility(View.GONE);
        btn_del.setVisibility(View.VISIBLE);

        btn_pay.setVisibility(View.GONE);
        btn_signed.setVisibility(View.GONE);
        btn_urged.setVisibility(View.GONE);
        btn_sure.setVisibility(View.GONE);
        btn_again.setVisibility(View.GONE);
        btn_after_sales.setVisibility(View.GONE);
        btn_apply_invoice.setVisibility(View.GONE);
        btn_buy_again.setVisibility(View.GONE);
        // A cancelled order offers delete and buy-new only; the sign button stays hidden whatever
        // contractZtStatus holds.
        btn_buy_new.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.GONE);
    }

    /**
     * 已完成状态显示
     */
    private void showCompletedState(OrderItem item) {
        tagTextView.setText("已完成");
        tagTextView.setTextColor(Color.parseColor("#3C3E40"));

        btn_cancel.setVisibility(View.GONE);
        btn_look.setVisibility(View.GONE);
        btn_express.setVisibility(View.GONE);
        btn_del.setVisibility(View.GONE);

        btn_pay.setVisibility(View.GONE);
        if (item.contractZtStatus != null && item.contractZtStatus.equals(2)) {
            btn_signed.setVisibility(View.VISIBLE);
        } else {
            btn_signed.setVisibility(View.GONE);
        }
        btn_urged.setVisibility(View.GONE);
        btn_sure.setVisibility(View.GONE);
        btn_again.setVisibility(View.GONE);

        // The after-sales button follows the item's afterSale flag, while buy-again always shows
        // for a completed order.
        btn_after_sales.setVisibility(item.afterSale ? View.VISIBLE : View.GONE);
        btn_buy_again.setVisibility(View.VISIBLE);
        // Invoice rule: any ztStatus other than null or -1 hides the button; otherwise it is
        // hidden only when afterSale is false and applyRefund is true. E.g. ztStatus null,
        // afterSale false, applyRefund true hides it, but afterSale true with applyRefund true
        // shows it.
        if (item.ztStatus != null && item.ztStatus != -1) {
            btn_apply_invoice.setVisibility(View.GONE);
        } else {
            if (!item.afterSale && item.applyRefund) {
                btn_apply_invoice.setVisibility(View.GONE);
            } else {
                btn_apply_invoice.setVisibility(View.VISIBLE);
            }
        }
        btn_buy_new.setVisibility(View.GONE);
        countDownView.setVisibility(View.GONE);
    }

}

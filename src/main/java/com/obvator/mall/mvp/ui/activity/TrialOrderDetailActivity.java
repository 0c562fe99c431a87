/*
 * Shows one trial order's detail screen. initData reads the order number from the intent, and each
 * onResume asks the presenter to load that order; the result arrives in showOrderDetail, which
 * fills the header, buttons, address, product list and price according to the order's status. The
 * toolbar fades from transparent to white as the scroll view moves. Cancelling goes from the popup
 * to onConfirm, then the presenter, then onOrderCancelled, which broadcasts a CancelOrderEvent and
 * reloads. An OrderAddressChangeEvent received while the order is pending review sends the new
 * address to the presenter and sets addressChanged, so onResume skips its reload until
 * onAddressChanged clears the flag and reloads.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.UserTrialOrderTitleAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.model.event.cart.OrderAddressChangeEvent;
import com.obvator.mall.mvp.popupwindo.CancelTrialOrderPopup;
import com.obvator.mall.mvp.presenter.TrialOrderDetailPresenter;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TrialOrderDetailActivity extends BaseMvpActivity<TrialOrderDetailPresenter> implements ProgressView,
        CancelTrialOrderPopup.OnCancelTrialOrderListener {

    /**
     * 返回按钮
     */
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    /**
     * 标题
     */
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    /**
     * 试用装产品列表
     */
    @BindView(R.id.rc_order_product)
    RecyclerView rc_order_product;
    /**
     * 气泡标题
     */
    @BindView(R.id.tv_wait_title)
    AppCompatTextView tv_wait_title;
    /**
     * 订单类型布局
     */
    @BindView(R.id.layout_order_type)
    LinearLayout layout_order_type;
    /**
     * 按钮布局
     */
    @BindView(R.id.layout_btn)
    LinearLayout layout_btn;
    /**
     * 气泡icon
     */
    @BindView(R.id.img_order_icon)
    ImageView img_order_icon;
    /**
     * 时间
     */
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    /**
     * 姓名
     */
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    /**
     * 电话
     */
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    /**
     * 地址
     */
    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;
    /**
     * 合计金额
     */
    @BindView(R.id.tv_total)
    AppCompatTextView tv_total;

    /**
     * Shows only the currency sign; the amount itself is split across the next two views.
     */
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;

    /**
     * Integer part of the paid amount, the text before the first dot of the formatted price.
     */
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;

    /**
     * Fractional part of the paid amount from the dot onward, e.g. ".50".
     */
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;

    /**
     * 订单备注
     */
    @BindView(R.id.ed_note)
    AppCompatTextView ed_note;
    /**
     * 订单编号
     */
    @BindView(R.id.tv_order_no)
    AppCompatTextView tv_order_no;
    /**
     * 订单复制
     */
    @BindView(R.id.tv_order_copy)
    AppCompatTextView tv_order_copy;
    /**
     * 订单时间
     */
    @BindView(R.id.tv_order_time)
    AppCompatTextView tv_order_time;
    /**
     * 订单取消
     */
    @BindView(R.id.tv_order_cancel)
    AppCompatButton tv_order_cancel;
    /**
     * 物流信息
     */
    @BindView(R.id.btn_express)
    AppCompatButton btn_express;
    /**
     * 物流布局
     */
    @BindView(R.id.layout_express)
    QMUIRoundLinearLayout layout_express;
    /**
     * 物流详细内容
     */
    @BindView(R.id.tv_express_detail)
    AppCompatTextView tv_express_detail;
    /**
     * 物流时间
     */
    @BindView(R.id.tv_express_time)
    AppCompatTextView tv_express_time;
    /**
     * 最外层容器
     */
    @BindView(R.id.sr_order)
    NestedScrollView sr_order;
    /**
     * 取消时间布局
     */
    @BindView(R.id.layout_cancel_time)
    LinearLayout layout_cancel_time;
    /**
     * 取消时间
     */
    @BindView(R.id.tv_cancel_time)
    AppCompatTextView tv_cancel_time;
    /**
     * 地址编辑
     */
    @BindView(R.id.tv_address_edit)
    AppCompatTextView tv_address_edit;
    /**
     * 背景图片
     */
    @BindView(R.id.img_bg)
    ImageView img_bg;
    /**
     * 占位view
     */
    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;
    /**
     * 主布局
     */
    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    /**
     * 标题背景
     */
    @BindView(R.id.layout_order_title)
    RelativeLayout layout_order_title;
    /**
     * 订单编号
     */
    public String orderNo;
    /**
     * 加载对话框
     */
    private QMUITipDialog loadingDialog;

    /**
     * Last order passed to showOrderDetail; the express click handlers and onAddAddress read it,
     * so they depend on a load having completed.
     */
    private OrderDetailResponse orderDetail;

    /**
     * Set when an address update is sent and cleared in onAddressChanged; while it is set,
     * onResume does not reload the order.
     */
    private boolean addressChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the screen reflects changes made on screens opened from here,
        // except while an address update is pending.
        if (!addressChanged) {
            presenter.loadTrialOrderDetail(orderNo);
            addressChanged = false;
        }
    }

    /**
     * loadingDialog is created in initView, so loading can only be shown after initView has run.
     */
    public void showLoading(String s) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_trail_order_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the "order_no" extra; an absent or empty value closes the screen with a toast.
        orderNo = getIntent().getStringExtra("order_no");
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The spacer tv_view is sized to the status bar height, and layout_main is pushed down by
        // that height plus 44dp for the toolbar. For example, a 72px status bar at 3x density
        // gives 72 + 132 = 204px of top padding.
        int status_height = ScreenUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = status_height;
        tv_view.setLayoutParams(layoutParams);
        layout_main.setPadding(0, status_height + ScreenUtils.dp2px(getContext(), 44), 0, 0);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        // Non-cancelable loading dialog; showLoading and hideLoading only show or dismiss this one
        // instance.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(TrialOrderDetailActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("订单详情");
        setClickListeners();
        sr_order.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At 300px or more, and for negative values, the bar is fully opaque white with a
                // dark title, a dark back icon and, where supported, dark status bar text.
                if (scrollY < 0 || scrollY >= 300) {
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other users of the same drawable.
                    tv_view.getBackground().mutate().setAlpha(255);
                    tv_view.setBackgroundColor(Color.parseColor("#ffffff"));
                    layout_order_title.getBackground().mutate().setAlpha(255);
                    layout_order_title.setBackgroundColor(Color.parseColor("#ffffff"));
                    // 改变文字颜色渐变
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    // The base colour is set first because withAlpha derives from the current
                    // colours, so the alpha is applied to #3C3E40 whatever colour the title had
                    // before.
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors()
                            .withAlpha(255));
                    img_toolbar_left.setImageResource(R.drawable.img_toolbar_left);
                    if (ImmersionBar.isSupportStatusBarDarkFont()) {
                        ImmersionBar.with(TrialOrderDetailActivity.this)
                                .statusBarDarkFont(true)
                                .init();
                    }
                } else {
                    // 动态改变toolbar透明度
                    int alpha = scrollY / 3;
                    Drawable background = layout_order_title.getBackground().mutate();
                    background.setAlpha(alpha);
                    tv_view.getBackground().mutate().setAlpha(alpha);
                    // 改变文字颜色渐变
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors()
                            .withAlpha(alpha));
                    // The white back icon and light status bar text match the mostly transparent
                    // bar over the header image.
                    img_toolbar_left.setImageResource(R.mipmap.img_toolbar_white_left);
                    ImmersionBar.with(TrialOrderDetailActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                }
            }
        });
    }

    /**
     * 设置监听
     */
    private void setClickListeners() {
        tv_order_copy.setOnClickListener(view -> {
            // Copies the displayed order number text, not the orderNo field.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", tv_order_no.getText()));
            ToastUtils.show("复制成功");
        });

        tv_order_cancel.setOnClickListener(view -> {
            // The popup gets this activity as its listener, so its confirmation arrives in
            // onConfirm.
            CancelTrialOrderPopup cancelTrialOrderPopup = new CancelTrialOrderPopup(getContext(), orderNo);
            cancelTrialOrderPopup.setCancelOrder(this);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            builder.asCustom(cancelTrialOrderPopup);
            cancelTrialOrderPopup.show();
        });

        layout_express.setOnClickListener(view -> {
            // Opens express details only when the logistics list has at least one entry, and
            // passes the image of the first product in the order.
            if (orderDetail.logistics != null && orderDetail.logistics.detailList != null && !orderDetail.logistics
                    .detailList.isEmpty()) {
                Navigator.openExpressDetail(getContext(), orderNo, orderDetail.product.list.get(0).productImg);
            } else {
                ToastUtils.show("暂无物流信息");
            }
        });

        // Same check and navigation as the layout_express handler.
        btn_express.setOnClickListener(view -> {
            if (orderDetail.logistics != null && orderDetail.logistics.detailList != null && !orderDetail.logistics
                    .detailList.isEmpty()) {
                Navigator.openExpressDetail(getContext(), orderNo, orderDetail.product.list.get(0).productImg);
            } else {
                ToastUtils.show("暂无物流信息");
            }
        });

        // 试用装编辑地址
        tv_address_edit.setOnClickListener(view -> Navigator.openAddress(getContext(), 2));
    }

    /**
     * Runs after a successful cancel. The event tells other subscribers which order was cancelled,
     * and then this screen reloads the order to show its cancelled state.
     */
    public void onOrderCancelled(String orderNo) {
        ToastUtils.show("取消成功");
        CancelOrderEvent cancelOrderEvent = new CancelOrderEvent();
        cancelOrderEvent.orderNo = orderNo;
        EventBus.getDefault().post(cancelOrderEvent);
        presenter.loadTrialOrderDetail(orderNo);
    }

    @Subscriber
    public void onAddAddress(OrderAddressChangeEvent event) {
        // Address changes are sent only for status 0, the pending-review state in which the edit
        // button is visible; for any other status the event is ignored.
        if (orderDetail.status == 0) {
            addressChanged = true;
            presenter.updateOrderAddress(orderNo, event);
        }
    }

    @Override
    public TrialOrderDetailPresenter createPresenter() {
        return new TrialOrderDetailPresenter(this);
    }

    /**
     * A null order closes the screen. Otherwise the method stores the order, applies the header,
     * buttons and express block for its status, and then fills the parts shared by every status.
     * Unknown status values keep whatever the status views showed before.
     */
    public void showOrderDetail(OrderDetailResponse order) {
        if (order == null) {
            ToastUtils.show("订单数据错误");
            finish();
        } else {
            sr_order.setVisibility(View.VISIBLE);
            this.orderDetail = order;
            switch (order.status) {
                case 0:
                    // 展示待审核按钮
                    showPendingReviewButtons();
                    img_bg.setImageResource(R.mipmap.img_order_bg);
                    img_order_icon.setImageResource(R.mipmap.img_order_sh_icon);
                    tv_wait_title.setText("待审核");
                    tv_time.setText("等待商家审核确认");
                    layout_express.setVisibility(View.GONE);
                    break;

                // Both -1 and -2 render as cancelled. The cancel time is the createTime of the
                // last status record, so statusRecordList must be non-empty.
                case -1:
                case -2:
                    hideAllActionButtons();
                    img_bg.setImageResource(R.mipmap.img_order_canceled_bg);
                    img_order_icon.setImageResource(R.mipmap.img_order_canceled_icon);
                    tv_wait_title.setText("已取消");
                    tv_time.setText("订单已失效");
                    layout_express.setVisibility(View.GONE);
                    layout_cancel_time.setVisibility(View.VISIBLE);
                    tv_cancel_time.setText(order.statusRecordList.get(order.statusRecordList.size()-1).createTime);
                    break;

                // Awaiting shipment shows a fixed warehouse message, timed by the last status
                // record.
                case 2:
                    hideOrderButtons(order);
                    img_bg.setImageResource(R.mipmap.img_order_bg);
                    img_order_icon.setImageResource(R.mipmap.img_order_delivered_icon);
                    tv_wait_title.setText("待发货");
                    tv_time.setText("马上就给您发出去");
                    layout_express.setVisibility(View.VISIBLE);
                    tv_express_detail.setText("您的订单已进入库房，准备出库");
                    tv_express_time.setText(order.statusRecordList.get(order.statusRecordList.size()-1).createTime);
                    break;

                case 4:
                    showExpressButtons();
                    img_bg.setImageResource(R.mipmap.img_order_received_bg);
                    img_order_icon.setImageResource(R.mipmap.img_order_received_bottom_icon);
                    tv_wait_title.setText("已完成");
                    tv_time.setText("期待您再次光临");
                    layout_express.setVisibility(View.VISIBLE);
                    // Completed orders show the first logistics entry when there is one; otherwise
                    // they show the same fixed message and last status record time as status 2.
                    if (order.logistics == null || order.logistics.detailList == null || order.logistics.detailList
                            .isEmpty()) {
                        tv_express_detail.setText("您的订单已进入库房，准备出库");
                        tv_express_time.setText(order.statusRecordList.get(order.statusRecordList.size()-1).createTime);
                    } else {
                        tv_express_detail.setText(order.logistics.detailList.get(0).detail);
                        tv_express_time.setText(order.logistics.detailList.get(0).time);
                    }
                    break;
                default:
                    break;
            }

            tv_name.setText(order.consignee.contacts);
            tv_phone.setText(order.consignee.mobile);
            // Province, city, optional area and street are joined with no separator, and an empty
            // area name is skipped, e.g. "A" + "B" + "" + "C" gives "ABC".
            tv_address.setText(order.consignee.provinceName + order.consignee.cityName +
                    (com.tencent.cos.xml.utils.StringUtils.isEmpty(order.consignee.areaName) ? "" : order.consignee.areaName)
                    + order.consignee.address);

            // 商品属性信息
            rc_order_product.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(getContext()));
            // The adapter gets a single-item list holding order.product, and each load replaces
            // the previous adapter with a new one.
            List<OrderDetailResponse.Product> data = new ArrayList<>();
            data.clear();
            data.add(order.product);
            UserTrialOrderTitleAdapter orderListAdapter = new UserTrialOrderTitleAdapter(data);
            rc_order_product.setAdapter(orderListAdapter);
            // 不要忘了通知数据改变
            orderListAdapter.notifyDataSetChanged();
            // The amount is formatted to two decimals with Locale.US so the separator is a dot,
            // e.g. 12.5 becomes "12.50". The split below needs a dot in the formatted result,
            // giving "12" and ".50".
            String priceFormat = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", order.payInfo.payAmount));
            actualPrice.setText("￥");
            actualPriceTextView.setText(priceFormat.substring(0, priceFormat.indexOf(".")));
            actualFenTextView.setText(priceFormat.substring(priceFormat.indexOf(".")));
            tv_total.setText("￥" + priceFormat);
            ed_note.setText(order.userNote);
            tv_order_no.setText(order.orderNo);
            tv_order_time.setText(order.orderTime);
        }
    }

    /**
     * 隐藏所有按钮
     */
    private void hideAllActionButtons() {
        tv_address_edit.setVisibility(View.GONE);
        tv_order_cancel.setVisibility(View.GONE);
        btn_express.setVisibility(View.GONE);
        layout_btn.setVisibility(View.GONE);
    }

    /**
     * 待审核的按钮展示
     */
    private void showPendingReviewButtons() {
        // Pending review shows address edit and cancel and hides the express button.
        tv_address_edit.setVisibility(View.VISIBLE);
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.VISIBLE);
        btn_express.setVisibility(View.GONE);
    }

    /**
     * 隐藏订单按钮
     *
     * @param order 订单数据
     */
    private void hideOrderButtons(OrderDetailResponse order) {
        tv_address_edit.setVisibility(View.GONE);
        tv_order_cancel.setVisibility(View.GONE);
        btn_express.setVisibility(View.GONE);
        layout_btn.setVisibility(View.GONE);
    }

    /**
     * 物流按钮展示
     */
    private void showExpressButtons() {
        // Completed orders show only the express button in the button bar.
        tv_address_edit.setVisibility(View.GONE);
        tv_order_cancel.setVisibility(View.GONE);
        btn_express.setVisibility(View.VISIBLE);
        layout_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm(String orderNo) {
        // Confirmation from CancelTrialOrderPopup; the presenter makes the cancel request itself.
        presenter.cancelTrialOrder(orderNo);
    }

    /**
     * Shows the new address straight from the event, then reloads so the rest of the screen
     * matches the reloaded order.
     */
    public void onAddressChanged(OrderAddressChangeEvent event) {
        ToastUtils.show("修改成功");
        tv_name.setText(event.contacts);
        tv_phone.setText(event.mobile);
        tv_address.setText(event.provinceName + event.cityName +
                (com.tencent.cos.xml.utils.StringUtils.isEmpty(event.areaName) ? "" : event.areaName)
                + event.address);
        // Clearing the flag here lets later onResume calls reload again.
        addressChanged = false;
        presenter.loadTrialOrderDetail(orderNo);
    }
}

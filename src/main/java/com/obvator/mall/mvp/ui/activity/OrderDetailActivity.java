/*
 * Shows the detail screen for one order and offers the actions allowed in its current state.
 * initData reads the order number from the intent, and onResume asks the presenter to load the
 * order. showOrderDetail stores the response in orderDetail, copies its status, picks the action
 * buttons for that status and fills the sections below. The click listeners set up from initView
 * read orderDetail when clicked, and then open other screens, show XPopup dialogs or call the
 * presenter. Public view methods such as onOrderCancelled, remindOrder, openContractFlow and
 * updateAddress handle the outcomes, often posting an EventBus event and then reloading or
 * finishing. The addressChanged flag stops onResume from reloading while an address update started
 * by onAddAddress is still pending.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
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
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.UserOrderTitleAdapter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.model.event.DeleteOrderEvent;
import com.obvator.mall.mvp.model.event.GetOrderEvent;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.model.event.RemindOrderEvent;
import com.obvator.mall.mvp.model.event.ShowGoodsMemoEvent;
import com.obvator.mall.mvp.model.event.cart.OrderAddressChangeEvent;
import com.obvator.mall.mvp.popupwindo.CancelOrderPopup;
import com.obvator.mall.mvp.popupwindo.DeleteOrderPopup;
import com.obvator.mall.mvp.popupwindo.GetOrderPopup;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.popupwindo.OnePhotoPopup;
import com.obvator.mall.mvp.popupwindo.RealnamePopup;
import com.obvator.mall.mvp.popupwindo.ShowGoodsMemoPopup;
import com.obvator.mall.mvp.presenter.OrderDetailPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.WhiteCountDownView;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements ProgressView, CancelOrderPopup.OnCancelOrderListener, GetOrderPopup.GetOrderListener, DeleteOrderPopup.OnOrderDeleteListener {

    /**
     * Shown only once showOrderDetail has data. Its scroll offset drives the toolbar fade set up
     * in initView.
     */
    @BindView(R.id.sr_order)
    NestedScrollView sr_order;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    /**
     * Toolbar container. The scroll listener fades its background alpha, then replaces the
     * background with solid white once the content has scrolled 300px.
     */
    @BindView(R.id.layout_order_title)
    RelativeLayout layout_order_title;
    /**
     * Spacer above the toolbar. initView sets its height to the status bar height, and its
     * background fades together with the toolbar.
     */
    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;

    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_order_icon)
    ImageView img_order_icon;
    @BindView(R.id.tv_wait_title)
    AppCompatTextView tv_wait_title;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    /**
     * Counts down deadlineDateSecond for the pending-confirm and pending-payment states. onDestroy
     * stops it through destroyCountDownView.
     */
    @BindView(R.id.countDownView)
    WhiteCountDownView countDownView;
    @BindView(R.id.tv_address_edit)
    AppCompatTextView tv_address_edit;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;
    @BindView(R.id.tv_order_copy)
    AppCompatTextView tv_order_copy;
    @BindView(R.id.tv_kefu)
    AppCompatTextView tv_kefu;
    @BindView(R.id.rc_order_product)
    RecyclerView rc_order_product;
    /**
     * Holds only the currency sign. The amount itself is split between the next two views.
     */
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    /**
     * Receives the whole-unit part of the paid amount, that is, the formatted text before its
     * first dot.
     */
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    /**
     * Receives the fractional part of the paid amount, starting at the dot, e.g. ".50".
     */
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.tv_freight)
    AppCompatTextView tv_freight;
    @BindView(R.id.tv_total)
    AppCompatTextView tv_total;
    @BindView(R.id.tv_pay_type)
    AppCompatTextView tv_pay_type;
    @BindView(R.id.layout_pay_type)
    LinearLayout layout_pay_type;
    @BindView(R.id.layout_order_type)
    LinearLayout layout_order_type;
    @BindView(R.id.tv_buy_type)
    AppCompatTextView tv_buy_type;
    @BindView(R.id.layout_invoice)
    QMUIRoundLinearLayout layout_invoice;
    @BindView(R.id.tv_invoce_type)
    AppCompatTextView tv_invoce_type;
    @BindView(R.id.tv_invoce_title)
    AppCompatTextView tv_invoce_title;
    @BindView(R.id.tv_invoce_edit)
    AppCompatTextView tv_invoce_edit;
    @BindView(R.id.tv_invoce_detail)
    AppCompatTextView tv_invoce_detail;
    @BindView(R.id.ed_note)
    AppCompatTextView ed_note;
    @BindView(R.id.tv_express_detail)
    AppCompatTextView tv_express_detail;
    @BindView(R.id.tv_express_time)
    AppCompatTextView tv_express_time;
    @BindView(R.id.tv_order_no)
    AppCompatTextView tv_order_no;
    @BindView(R.id.tv_order_time)
    AppCompatTextView tv_order_time;
    @BindView(R.id.tv_cancel_time)
    AppCompatTextView tv_cancel_time;
    @BindView(R.id.btn_pay)
    AppCompatButton btn_pay;
    /**
     * One view whose label and click depend on state: upload or re-upload a payment voucher while
     * status is 1, otherwise preview the voucher.
     */
    @BindView(R.id.btn_submit_doc)
    AppCompatTextView btn_submit_doc;
    @BindView(R.id.btn_signed)
    AppCompatButton btn_signed;
    @BindView(R.id.btn_again)
    AppCompatButton btn_again;
    @BindView(R.id.btn_del)
    AppCompatButton btn_del;
    @BindView(R.id.btn_apply_invoice)
    AppCompatButton btn_apply_invoice;
    @BindView(R.id.btn_after_sales)
    AppCompatButton btn_after_sales;
    @BindView(R.id.btn_buy_again)
    AppCompatButton btn_buy_again;
    @BindView(R.id.btn_buy_new)
    AppCompatButton btn_buy_new;
    @BindView(R.id.btn_express)
    AppCompatButton btn_express;
    @BindView(R.id.btn_look)
    AppCompatButton btn_look;
    @BindView(R.id.tv_order_cancel)
    AppCompatButton tv_order_cancel;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.btn_urged)
    AppCompatButton btn_urged;
    @BindView(R.id.layout_express)
    QMUIRoundLinearLayout layout_express;
    @BindView(R.id.layout_cancel_time)
    LinearLayout layout_cancel_time;
    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;
    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    @BindView(R.id.lin_discount)
    LinearLayout lin_discount;
    @BindView(R.id.lin_new_discount)
    LinearLayout lin_new_discount;
    @BindView(R.id.tv_discount_total)
    AppCompatTextView tv_discount_total;
    @BindView(R.id.tv_new_discount_total)
    AppCompatTextView tv_new_discount_total;
    @BindView(R.id.tv_contact_name)
    AppCompatTextView tv_contact_name;
    @BindView(R.id.tv_contact_company)
    AppCompatTextView tv_contact_company;
    @BindView(R.id.tv_contact_status)
    AppCompatTextView tv_contact_status;
    @BindView(R.id.layout_contact)
    QMUIRoundLinearLayout layout_contact;
    /**
     * Contract card action. It reads "sign now" only when the contract waits for the buyer
     * (ztStatus 2) and "contract record" for the other listed states.
     */
    @BindView(R.id.btn_small_signed)
    AppCompatTextView btn_small_signed;

    /**
     * 订单编号
     */
    public String orderNo;
    /**
     * 订单状态
     *      -2、-1 交易关闭
     *      0 待确认
     *      1 待付款
     *      2 待发货
     *      3 待收货
     *      4 交易完成
     */
    public int status;

    /**
     * Most recent voucher-image popup. Each opening replaces this reference, so that
     * PopupDismissEvent and onDestroy can dismiss the one that is showing.
     */
    private OnePhotoPopup photoPopup;

    /**
     * True while an address update sent by onAddAddress is waiting for its answer. It stops
     * onResume from reloading the order in that window, and updateAddress clears it again.
     */
    private boolean addressChanged;

    /**
     * Created once in initView and reused by showLoading and hideLoading. It is set
     * non-cancelable, so the user cannot dismiss it while a request is running.
     */
    private QMUITipDialog loadingDialog;

    /**
     * Latest response passed to showOrderDetail. It stays null until the first load. The countdown
     * listeners write the remaining seconds back into it.
     */
    private OrderDetailResponse orderDetail;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Content layout that ButterKnife binds the @BindView fields against.
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The toolbar overlays the content. The spacer is sized to the status bar, and the main
        // layout gets top padding equal to the status bar plus the 44dp toolbar. For example, a
        // 60px status bar on a 3x-density screen gives 60 + 132 = 192px of padding.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams lp = tv_view.getLayoutParams();
        lp.height = statusBarHeight;
        tv_view.setLayoutParams(lp);
        layout_main.setPadding(0, statusBarHeight+ScreenUtils.dp2px(getContext(),44), 0, 0);

        // Starts with light status-bar icons because the header over the background image begins
        // transparent. The scroll listener switches this later.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_bg)
                .init();

        // One shared loading dialog with a fixed "please wait" tip. showLoading ignores the text
        // passed to it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(view -> finish());

        tv_toolbar_title.setText("订单详情");

        // Listeners are attached before any data exists. They read orderDetail only at click time,
        // after showOrderDetail has stored it.
        initClickListeners();

        // Fades the toolbar in as the user scrolls, and swaps the back icon and status-bar icon
        // style between the transparent look and the opaque look.
        sr_order.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ColorStateList colorTitle;

                // Below 300px, alpha is scrollY / 3, which gives 0 to 99 out of 255. For example,
                // scrollY 150 gives alpha 50, about 20% opaque. From 300px on, the else branch
                // jumps straight to a fully opaque white background.
                if (scrollY >= 0 && scrollY < 300) {
                    Drawable drawable = layout_order_title.getBackground();
                    // mutate() gives this view its own drawable state, so changing the alpha does
                    // not change other views that share the same drawable resource.
                    Drawable mutableDrawable = drawable.mutate();
                    mutableDrawable.setAlpha(scrollY / 3);

                    drawable = tv_view.getBackground();
                    mutableDrawable = drawable.mutate();
                    mutableDrawable.setAlpha(scrollY / 3);

                    // Resets the title to its opaque base colour first, then withAlpha builds a
                    // copy with the scroll-based alpha. The title stays the same colour as it
                    // fades.
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));

                    colorTitle = tv_toolbar_title.getTextColors();
                    colorTitle = colorTitle.withAlpha(scrollY / 3);

                    tv_toolbar_title.setTextColor(colorTitle);
                    img_toolbar_left.setImageResource(R.mipmap.top_back_gray);
                    // Keeps light status-bar icons while the header is still mostly see-through.
                    ImmersionBar.with(OrderDetailActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                } else {
                    Drawable drawable = tv_view.getBackground();
                    Drawable mutableDrawable = drawable.mutate();
                    mutableDrawable.setAlpha(255);
                    // Replaces the background with a plain white colour, so later calls to
                    // getBackground in the first branch fade this colour drawable.
                    tv_view.setBackgroundColor(Color.parseColor("#ffffff"));

                    drawable = layout_order_title.getBackground();
                    mutableDrawable = drawable.mutate();
                    mutableDrawable.setAlpha(255);
                    layout_order_title.setBackgroundColor(Color.parseColor("#ffffff"));


                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    colorTitle = tv_toolbar_title.getTextColors();
                    colorTitle = colorTitle.withAlpha(255);

                    tv_toolbar_title.setTextColor(colorTitle);

                    img_toolbar_left.setImageResource(R.drawable.top_back);

                    // Dark status-bar icons are requested only where ImmersionBar reports support.
                    // Elsewhere the status bar keeps light icons on the white header.
                    if (ImmersionBar.isSupportStatusBarDarkFont()) {
                        ImmersionBar.with(OrderDetailActivity.this)
                                .statusBarDarkFont(true)
                                .init();
                    }
                }

            }
        });
    }
    private void initClickListeners() {
        btn_apply_invoice.setOnClickListener(view -> {
            // All listeners read orderDetail, which stays null until the first load returns. The
            // invoice listeners check for that; the others assume showOrderDetail has run.
            if (orderDetail == null) {
                return;
            }
            // Opens invoice application for this order number. btn_apply_invoice is shown only for
            // completed orders that have no active invoice.
            Navigator.openApplyInvoce(getContext(), orderDetail.orderNo);
        });

        tv_invoce_detail.setOnClickListener(view -> {
            if (orderDetail == null || orderDetail.invoice == null) {
                ToastUtils.show("暂无发票信息");
                return;
            }
            // The invoice id comes from the loaded response, so this needs both the order and its
            // invoice. Otherwise a "no invoice info" toast is shown.
            Navigator.openApplyInvoceDetail(getContext(), orderDetail.invoice.id, true);
        });

        tv_invoce_edit.setOnClickListener(view -> {
            if (orderDetail == null || orderDetail.invoice == null) {
                ToastUtils.show("暂无发票信息");
                return;
            }
            // Invoice statuses 2 and 5 are the only ones with a logistics view.
            // updateCompletedButtons uses the same pair to decide whether this view stays visible.
            if (orderDetail.invoice.ztStatus == 2 || orderDetail.invoice.ztStatus == 5) {
                Navigator.openInvoiceExpressDetail(getContext(), orderDetail.invoice.id);
            } else {
                ToastUtils.show("暂无发票物流信息");
            }
        });

        // Copies the text currently shown in tv_order_no. After a load, this is
        // orderDetail.orderNo.
        tv_order_copy.setOnClickListener(view -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", tv_order_no.getText());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });

        btn_submit_doc.setOnClickListener(view -> {
            // Uses the copied status field. In state 1 the click opens the offline payment screen
            // to upload a voucher, and it needs payInfo to be non-null for the amount. In every
            // other state it only previews an existing voucher.
            if (status == 1) {
                Navigator.openOfflinePay(getContext(), orderDetail.orderNo, orderDetail.paymentVoucher, orderDetail.deadlineDate, orderDetail.payInfo.payAmount);
            } else {
                // Shows a "none" toast instead of an image popup when no voucher has been
                // uploaded.
                if (TextUtils.isEmpty(orderDetail.paymentVoucher)) {
                    ToastUtils.show("暂无");
                } else {
                    // Keeps the popup in photoPopup so that PopupDismissEvent or onDestroy can
                    // close it later.
                    photoPopup = new OnePhotoPopup(getContext(), orderDetail.paymentVoucher);
                    XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                    popupBuilder.enableDrag(true);
                    popupBuilder.asCustom(photoPopup);
                    photoPopup.show();
                }
            }
        });

        // Uses the orderNo field from the intent, not the response. The activity registers itself
        // as the popup's listener, and its onCancelConfirmed override asks the presenter to
        // cancel.
        tv_order_cancel.setOnClickListener(view -> {
            CancelOrderPopup popup = new CancelOrderPopup(getContext(), orderNo);
            popup.setCancelOrder(this);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            popupBuilder.asCustom(popup);
            popup.show();
        });

        btn_small_signed.setOnClickListener(view -> {
            /**
             * 合同状态。
             * 1:等卖家签署
             * 2:等买家签署
             * 3:已拒签
             * 4:已签署
             * 5:已作废
             * 6:已过期
             */

            if (orderDetail.contract.ztStatus == 2) {
                //未认证
                if (!UserManager.getInstance().getUserInfo().isIdAuthStatus()) {
                    // A buyer without identity verification is first shown the real-name popup and
                    // cannot open the signing flow.
                    XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                    popupBuilder.enableDrag(true);
                    BasePopupView popupView = new RealnamePopup(getContext());
                    popupBuilder.asCustom(popupView);
                    popupView.show();
                } else {
                    if (orderDetail.contract != null && orderDetail.contract.id != null) {
                        // Requests the signing-flow URL for this contract. openContractFlow is the
                        // view method that opens the result in a web page.
                        presenter.loadFlowExecuteUrl(orderDetail.contract.id);
                    }
                }
            } else {
                // In every contract state other than 2 the button reads "contract record", so it
                // loads the record list, which showContractRecords opens.
                presenter.loadOrderContractRecord(orderNo);
            }

        });

        layout_express.setOnClickListener(view -> {
            // Same check as btn_express. The detail screen opens only when at least one logistics
            // entry exists, and it also expects product.list to hold at least one item for the
            // image.
            if (orderDetail.logistics == null || orderDetail.logistics.detailList == null || orderDetail.logistics.detailList.isEmpty()) {
                ToastUtils.show("暂无物流信息");
            } else {
                Navigator.openExpressDetail(getContext(), orderNo, orderDetail.product.list.get(0).productImg);
            }
        });

        // Has no ztStatus check of its own. Every button-state method shows btn_signed only when
        // the contract exists and ztStatus is 2.
        btn_signed.setOnClickListener(view -> {
            //未认证
            if (!UserManager.getInstance().getUserInfo().isIdAuthStatus()) {
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                popupBuilder.enableDrag(true);
                BasePopupView popupView = new RealnamePopup(getContext());
                popupBuilder.asCustom(popupView);
                popupView.show();
            } else {
                if (orderDetail.contract != null && orderDetail.contract.id != null) {
                    presenter.loadFlowExecuteUrl(orderDetail.contract.id);
                }
            }
        });

        tv_contact_name.setOnClickListener(view -> {
            // Opening the contract file requires a contract id. openContractUrl shows the returned
            // file in a PDF web view.
            if (orderDetail.contract != null && orderDetail.contract.id != null) {
                presenter.loadContractFileUrl(orderDetail.contract.id);
            }
        });

        btn_look.setOnClickListener(view -> {
            // btn_look is visible only when paymentVoucher is non-empty (updateUrgeButtons and
            // setPaymentButtons), so the popup always has a voucher to show.
            photoPopup = new OnePhotoPopup(getContext(), orderDetail.paymentVoucher);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.asCustom(photoPopup);
            photoPopup.show();
        });

        btn_again.setOnClickListener(view -> {
            // Shown only in state 1 after a voucher exists. It reopens the offline payment screen
            // with the current voucher so that it can be replaced.
            Navigator.openOfflinePay(getContext(), orderDetail.orderNo, orderDetail.paymentVoucher, orderDetail.deadlineDate, orderDetail.payInfo.payAmount);
        });

        btn_pay.setOnClickListener(view -> {
            // payType 2 (offline transfer) goes to the voucher upload screen, and any other type
            // goes to the checkout screen. Both receive the same order number, voucher, deadline
            // and amount.
            if (orderDetail.payType == 2) {
                //线下支付
                Navigator.openOfflinePay(getContext(), orderDetail.orderNo, orderDetail.paymentVoucher, orderDetail.deadlineDate, orderDetail.payInfo.payAmount);
            } else {
                Navigator.openCheckStand(getContext(), orderDetail.orderNo, orderDetail.paymentVoucher, orderDetail.deadlineDate, orderDetail.payInfo.payAmount);
            }

        });

        btn_express.setOnClickListener(view -> {
            if (orderDetail.logistics == null || orderDetail.logistics.detailList == null || orderDetail.logistics.detailList.isEmpty()) {
                ToastUtils.show("暂无物流信息");
            } else {
                Navigator.openExpressDetail(getContext(), orderNo, orderDetail.product.list.get(0).productImg);
            }
        });

        // The activity is the delete popup's listener. Confirming reaches onDeleteOrder, and a
        // successful delete ends in onOrderDeleted, which closes this screen.
        btn_del.setOnClickListener(view -> {
            DeleteOrderPopup popup = new DeleteOrderPopup(getContext(), orderNo);
            popup.setDeleteOrder(this);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            popupBuilder.asCustom(popup);
            popup.show();
        });

        btn_buy_again.setOnClickListener(view -> {
            // btn_buy_again (completed orders) and btn_buy_new (closed orders) trigger the same
            // presenter call. Only the state in which each is shown differs.
            presenter.buyAgainOrder(orderNo);
        });

        btn_buy_new.setOnClickListener(view -> {
            presenter.buyAgainOrder(orderNo);
        });

        btn_urged.setOnClickListener(view -> {
            // The urge request goes out only while reminderTime is empty. remindOrder fills it on
            // success, so further taps do nothing.
            if (TextUtils.isEmpty(orderDetail.reminderTime)) {
                presenter.remindOrder(orderNo);
            }
        });

        btn_sure.setOnClickListener(view -> {
            // Confirming receipt goes through the popup. The onConfirm override calls
            // presenter.confirmReceipt, and onOrderReceived then posts GetOrderEvent and reloads.
            GetOrderPopup popup = new GetOrderPopup(getContext(), orderNo);
            popup.setGetOrder(this);
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                popupBuilder.enableDrag(true);
                popupBuilder.isRequestFocus(true);
                popupBuilder.asCustom(popup);
                popup.show();
        });

        btn_after_sales.setOnClickListener(view -> {
            Navigator.openAfterOrderByNo(getContext(), orderNo);
        });

        tv_address_edit.setOnClickListener(view -> {
            // Opens the address screen. An address change reaches this activity as an
            // OrderAddressChangeEvent, which onAddAddress handles.
            Navigator.openAddress(getContext(), 2);
        });

        tv_kefu.setOnClickListener(view -> {
            // Shops with hasQidian load chat info, which openQidianChat handles. Other shops show
            // the customer-service popup, but only if a QR code or a hotline exists. If both are
            // empty, a toast replaces the popup.
            if (orderDetail.product.hasQidian) {
                presenter.loadQidianInfo(orderDetail.product.shopId, orderDetail.id, 2);
            } else {
                if (TextUtils.isEmpty(orderDetail.product.qrCode) && TextUtils.isEmpty(orderDetail.product.serviceHotline)) {
                    ToastUtils.show("暂无客服信息");
                } else {
                    XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                    popupBuilder.enableDrag(true);
                    popupBuilder.isRequestFocus(true);
                    BasePopupView kefuPopup = new KefuPopup(getContext(), this, orderDetail.product.qrCode,orderDetail.product.serviceHotline,orderDetail.product.serviceTime);
                    popupBuilder.asCustom(kefuPopup);
                    kefuPopup.show();
                }
            }
        });
    }

    /**
     * Reads the order number passed as the "order_no" extra. An empty value shows an error toast
     * and closes the screen before any load is attempted through it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("order_no");
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            finish();
        }
    }

    /**
     * The content argument is ignored, and the dialog always shows the tip set in initView.
     */
    public void showLoading(String content) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The activity itself serves as the context for navigation, popups and the clipboard.
     */
    public Context getContext() {
        return this;
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        // The presenter receives this activity as its view.
        return new OrderDetailPresenter(this);
    }

    /**
     * Closes the current voucher popup, if there is one, when some other component posts
     * PopupDismissEvent.
     */
    @Subscriber
    public void onPopupDismissEvent(PopupDismissEvent event) {
        if (photoPopup != null) {
            photoPopup.dismiss();
        }
    }

    /**
     * Shows a product memo in a popup whenever a ShowGoodsMemoEvent arrives, using the memo text
     * carried by the event.
     */
    @Subscriber
    public void onShowGoodsMemoEvent(ShowGoodsMemoEvent event) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        builder.isRequestFocus(true);
        BasePopupView popupView = new ShowGoodsMemoPopup(getContext(), event.memo);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Subscriber
    public void onAddAddress(OrderAddressChangeEvent event) {
        // The address can change only while the order is pending confirmation (0) or pending
        // payment (1), the same states in which tv_address_edit is visible. The flag is set before
        // the request so that the onResume that follows does not reload over the pending change.
        if(orderDetail.status == 0 || orderDetail.status == 1){
            addressChanged = true;
            presenter.updateOrderAddress(orderNo, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, which also does the first load. Coming back from payment,
        // invoice or contract screens therefore shows fresh status. The reload is skipped only
        // while an address update is pending.
        super.onResume();

        if(!addressChanged){
            presenter.loadUserOrderDetail(orderNo);
            addressChanged = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the popup and stops the countdown before the window goes away. This keeps the
        // countdown from firing finish or writing into orderDetail afterwards.
        if (photoPopup != null) {
            photoPopup.dismiss();
        }

        if(countDownView != null){
            countDownView.destroyCountDownView();
        }

        KeyboardUtils.hideKeyboard(this);

        super.onDestroy();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Renders a loaded order. A null response shows an error toast and closes the screen.
     * Otherwise the order is stored, its status copied, and the switch sets buttons, header art,
     * the countdown and the logistics card. The remaining sections are then filled whatever the
     * status.
     */
    public void showOrderDetail(OrderDetailResponse orderDetail) {
        if(orderDetail == null){
            ToastUtils.show("订单数据错误");
            this.finish();
            return;
        }

        sr_order.setVisibility(View.VISIBLE);
        this.orderDetail = orderDetail;

        // btn_submit_doc's listener branches on this copy of the status.
        status = orderDetail.status;

        // Each case first calls the matching button-state method, which sets the whole set of
        // action buttons, and then sets the header image, title and subtitle. A status outside the
        // listed values leaves the header and buttons as they were.
        switch (orderDetail.status) {
            case 0:
                //待确认
                updatePendingConfirmButtons(orderDetail);

                img_bg.setImageResource(R.mipmap.order_bg_wait);
                img_order_icon.setImageResource(R.mipmap.order_sender_wait);
                tv_wait_title.setText("待确认");
                tv_time.setText("确认截止剩余");
                // A countdown runs only when there is a deadline text and more than zero seconds
                // remain. Otherwise the subtitle is cleared and the timer hidden.
                if(!TextUtils.isEmpty(orderDetail.deadlineDate) && orderDetail.deadlineDateSecond > 0){
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setCountTime(orderDetail.deadlineDateSecond);
                    countDownView.setCountDownEndListener(new WhiteCountDownView.CountDownListener() {
                        @Override
                        public void onCountDown(long time) {
                            // Writes each tick back into the stored response, narrowed to int, so
                            // the remaining seconds stay current in orderDetail.
                            orderDetail.deadlineDateSecond = (int)time;
                        }

                        @Override
                        public void onCountDownEnd() {
                            orderDetail.deadlineDateSecond = 0;
                            // When the confirmation deadline runs out, the screen closes instead
                            // of showing an expired state.
                            finish();
                        }
                    });
                    countDownView.startCountDown();
                }else {
                    tv_time.setText("");
                    countDownView.setVisibility(View.GONE);
                }
                layout_express.setVisibility(View.GONE);
                layout_pay_type.setVisibility(View.GONE);
                break;
            case 1:
                //待付款
                setPaymentButtons(orderDetail);

                img_bg.setImageResource(R.mipmap.order_bg_wait);
                // Before a voucher is uploaded, the header counts down to the payment deadline.
                // Once one exists, it shows "waiting for the merchant to confirm payment" without
                // a timer.
                if(TextUtils.isEmpty(orderDetail.paymentVoucher)){
                    tv_time.setText("付款截止剩余");
                    img_order_icon.setImageResource(R.mipmap.order_sender_wait);
                    if(!TextUtils.isEmpty(orderDetail.deadlineDate) && orderDetail.deadlineDateSecond > 0){
                        countDownView.setVisibility(View.VISIBLE);
                        countDownView.setCountTime(orderDetail.deadlineDateSecond);
                        countDownView.setCountDownEndListener(new WhiteCountDownView.CountDownListener() {
                            @Override
                            public void onCountDown(long time) {
                                orderDetail.deadlineDateSecond = (int)time;
                            }

                            @Override
                            public void onCountDownEnd() {
                                orderDetail.deadlineDateSecond = 0;
                                finish();
                            }
                        });
                        countDownView.startCountDown();
                    }else {
                        tv_time.setText("");
                        countDownView.setVisibility(View.GONE);
                    }
                }else {
                    countDownView.setVisibility(View.GONE);
                    tv_time.setText("等待商家确认收款");
                    img_order_icon.setImageResource(R.mipmap.order_sender_wait_sure_pay);
                }
                tv_wait_title.setText("待付款");
                layout_express.setVisibility(View.GONE);
                // Only offline transfer (payType 2) shows the pay-type row in this state. For
                // other types the row keeps its previous visibility.
                if(orderDetail.payType == 2){
                    layout_pay_type.setVisibility(View.VISIBLE);
                }
                // The voucher button reads "upload voucher" the first time and "upload again" once
                // a voucher exists.
                if(TextUtils.isEmpty(orderDetail.paymentVoucher)){
                    btn_submit_doc.setText("上传凭证");
                }else {
                    btn_submit_doc.setText("重新上传");
                }
                break;
            case 2:
                //待发货
                updateUrgeButtons(orderDetail);
                img_bg.setImageResource(R.mipmap.order_bg_wait);
                img_order_icon.setImageResource(R.mipmap.order_wait_sender);
                tv_wait_title.setText("待发货");
                tv_time.setText("马上就给您发出去");
                layout_express.setVisibility(View.GONE);
                layout_pay_type.setVisibility(View.VISIBLE);
                if(orderDetail.payType == 2){
                    // Only offline transfer relabels the voucher button to "preview voucher". For
                    // other pay types it stays INVISIBLE, as set further down.
                    btn_submit_doc.setText("预览凭证");
                }

                tv_express_detail.setText("您的订单已进入库房，准备出库");
                // Without logistics, the time shown is from the last entry of statusRecordList, so
                // the list must hold at least one record here.
                tv_express_time.setText(orderDetail.statusRecordList.get(orderDetail.statusRecordList.size() - 1).createTime);
                countDownView.setVisibility(View.GONE);
                break;
            case 3:
                //待收货
                updateShippedButtons(orderDetail);
                img_bg.setImageResource(R.mipmap.order_bg_wait);
                img_order_icon.setImageResource(R.mipmap.order_wait_goods);
                tv_wait_title.setText("待收货");
                tv_time.setText("货物已发出");
                layout_express.setVisibility(View.VISIBLE);
                layout_pay_type.setVisibility(View.VISIBLE);
                if(orderDetail.payType == 2){
                    btn_submit_doc.setText("预览凭证");
                }
                // When logistics exist, the card shows entry 0 of detailList. Otherwise it falls
                // back to the warehouse message and the last status record's time.
                if(orderDetail.logistics != null && orderDetail.logistics.detailList != null && !orderDetail.logistics.detailList.isEmpty()){
                    tv_express_detail.setText(orderDetail.logistics.detailList.get(0).detail);
                    tv_express_time.setText(orderDetail.logistics.detailList.get(0).time);
                }else {
                    tv_express_detail.setText("您的订单已进入库房，准备出库");
                    tv_express_time.setText(orderDetail.statusRecordList.get(orderDetail.statusRecordList.size() - 1).createTime);
                }

                countDownView.setVisibility(View.GONE);
                break;
            case 4:
                //交易完成
                updateCompletedButtons(orderDetail);
                img_bg.setImageResource(R.mipmap.order_bg_success);
                img_order_icon.setImageResource(R.mipmap.order_sender_success);
                tv_wait_title.setText("交易完成");
                tv_time.setText("期待您再次光临");
                layout_express.setVisibility(View.VISIBLE);
                layout_pay_type.setVisibility(View.VISIBLE);
                if(orderDetail.payType == 2){
                    btn_submit_doc.setText("预览凭证");
                }
                if(orderDetail.logistics != null && orderDetail.logistics.detailList != null && !orderDetail.logistics.detailList.isEmpty()){
                    tv_express_detail.setText(orderDetail.logistics.detailList.get(0).detail);
                    tv_express_time.setText(orderDetail.logistics.detailList.get(0).time);
                }else {
                    // A completed order with no logistics entries hides the express card
                    // altogether, unlike state 3, which keeps it with the fallback text.
                    layout_express.setVisibility(View.GONE);
                    tv_express_detail.setText("您的订单已进入库房，准备出库");
                    tv_express_time.setText(orderDetail.statusRecordList.get(orderDetail.statusRecordList.size() - 1).createTime);
                }

                countDownView.setVisibility(View.GONE);
                break;
            case -1:
            case -2:
                updateExpiredButtons();
                img_bg.setImageResource(R.mipmap.order_bg_done);
                img_order_icon.setImageResource(R.mipmap.order_bg_close);
                tv_wait_title.setText("交易关闭");
                tv_time.setText("订单已失效");
                layout_express.setVisibility(View.GONE);
                layout_pay_type.setVisibility(View.GONE);
                // updateExpiredButtons has just made the payment block visible. It is hidden again
                // for payType 0, a missing payInfo, or an amount of zero or less.
                if(orderDetail.payType == 0 || orderDetail.payInfo == null || orderDetail.payInfo.payAmount <= 0){
                    layout_pay.setVisibility(View.GONE);
                }
                countDownView.setVisibility(View.GONE);
                layout_cancel_time.setVisibility(View.VISIBLE);
                // Shows the closing time from the last status record, which again needs a
                // non-empty statusRecordList.
                tv_cancel_time.setText(orderDetail.statusRecordList.get(orderDetail.statusRecordList.size() - 1).createTime);
                break;
        }

        // The contract card appears only when the order has a contract, and the contract name is
        // wrapped in title marks.
        if(orderDetail.contract == null){
            layout_contact.setVisibility(View.GONE);
        }else {
            layout_contact.setVisibility(View.VISIBLE);
            tv_contact_name.setText("《" + orderDetail.contract.name + "》");
            tv_contact_company.setText(orderDetail.contract.initCompanyName);
            btn_small_signed.setVisibility(View.VISIBLE);
            // Status 2 relabels the button "sign now" and says the buyer must sign. The other
            // listed statuses show "contract record" with a status label. Any other value keeps
            // the earlier texts.
            switch (orderDetail.contract.ztStatus){
                case 1:
                    //待卖家签署
                    btn_small_signed.setText("合同记录");
                    tv_contact_status.setText("卖家待签署");
                    break;
                case 2:
                    //待买方签署
                    btn_small_signed.setText("立即签署");
                    tv_contact_status.setText("等待买方签署");
                    break;
                case 3:
                    //已拒签
                    btn_small_signed.setText("合同记录");
                    tv_contact_status.setText("已拒签");
                    break;
                case 4:
                    //已签署
                    btn_small_signed.setText("合同记录");
                    tv_contact_status.setText("已签署");
                    break;
                case 5:
                    //已作废
                    btn_small_signed.setText("合同记录");
                    tv_contact_status.setText("已作废");
                    break;
                case 6:
                    //已过期
                    btn_small_signed.setText("合同记录");
                    tv_contact_status.setText("已过期");
                    break;
            }
        }

        tv_name.setText(orderDetail.consignee.contacts);
        tv_phone.setText(orderDetail.consignee.mobile);

        // Joins province, city, optional area and street address with no separators. An empty area
        // name is left out rather than added as text.
        tv_address.setText(orderDetail.consignee.provinceName + orderDetail.consignee.cityName + (!StringUtils.isEmpty(orderDetail.consignee.areaName) ? orderDetail.consignee.areaName : "") + orderDetail.consignee.address);

        // Nested scrolling is turned off so the list moves with the NestedScrollView instead of
        // scrolling on its own.
        rc_order_product.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(getContext()));

        // The adapter takes a list but is given exactly one element, the order's product block.
        List<OrderDetailResponse.Product> goodses = new ArrayList<>();
        goodses.clear();
        goodses.add(orderDetail.product);
        RecyclerView.Adapter<BaseHolder<OrderDetailResponse.Product>> adapter = new UserOrderTitleAdapter(goodses);
        rc_order_product.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (orderDetail.payInfo != null) {
            // Locale.US makes the decimal separator a dot, and the split below depends on it. For
            // example, 1234.5 becomes "1234.50" before formatPrice. The formatted text must still
            // contain a dot, because the text before the first dot goes to the large view and the
            // rest goes to the small one.
            String strAmount = String.format(Locale.US, "%.2f", orderDetail.payInfo.payAmount);
            strAmount = NumberFormatUtil.formatPrice(strAmount);

            actualPrice.setText("￥");
            actualPriceTextView.setText(strAmount.substring(0, strAmount.indexOf(".")));
            actualFenTextView.setText(strAmount.substring(strAmount.indexOf(".")));
        }

        // Freight marked for negotiation shows a text label instead of an amount. Otherwise the
        // freight is formatted to two decimals like the price.
        if(orderDetail.product.isFreight){
            tv_freight.setText("运费洽谈");
        }else if (orderDetail.payInfo != null) {
            String freight = String.format(Locale.US, "%.2f", orderDetail.payInfo.freight);
            freight = NumberFormatUtil.formatPrice(freight);
            tv_freight.setText("￥" + freight);
        }

        if (orderDetail.payInfo != null) {
            String totalPrice = String.format(Locale.US, "%.2f", orderDetail.payInfo.totalPrice);
            totalPrice = NumberFormatUtil.formatPrice(totalPrice);
            tv_total.setText("￥" + totalPrice);
        }
        // Maps payType to a label: 2 offline transfer, 1 bank card, 3 balance, while 4, 5 and 8
        // share one wallet label and 6 and 7 share another. Any other value, including 0, leaves
        // the text unchanged.
        if (orderDetail.payType == 2) {
            tv_pay_type.setText("线下转账");
        } else if (orderDetail.payType == 1) {
            tv_pay_type.setText("银联支付");
        } else if (orderDetail.payType == 3) {
            tv_pay_type.setText("余额支付");
        } else if (orderDetail.payType == 4 || orderDetail.payType == 5 || orderDetail.payType == 8){
            tv_pay_type.setText("微信支付");
        }else if (orderDetail.payType == 6 || orderDetail.payType == 7) {
            tv_pay_type.setText("支付宝支付");
        }

        // INVISIBLE rather than GONE keeps the button's space in the row for pay types that have
        // no voucher.
        if (orderDetail.payType == 2 || orderDetail.payType == 0) {
            btn_submit_doc.setVisibility(View.VISIBLE);
        } else {
            btn_submit_doc.setVisibility(View.INVISIBLE);
        }

        ed_note.setText(orderDetail.userNote);

        // A missing invoice or one with ztStatus -1 hides the whole invoice card. Type 1 is the
        // ordinary VAT invoice and type 2 the special one, and any other type leaves the type text
        // as it was.
        if (orderDetail.invoice == null || orderDetail.invoice.ztStatus == -1) {
            layout_invoice.setVisibility(View.GONE);
            tv_invoce_type.setText("暂无发票信息");
            tv_invoce_title.setText("暂无");
        } else {
            layout_invoice.setVisibility(View.VISIBLE);
            if (orderDetail.invoice.type == 1) {
                tv_invoce_type.setText("增值税(普通)发票");
            } else if (orderDetail.invoice.type == 2) {
                tv_invoce_type.setText("增值税(专用)发票");
            }
            tv_invoce_title.setText(orderDetail.invoice.title);
        }
        tv_order_no.setText(orderDetail.orderNo);
        tv_order_time.setText(orderDetail.orderTime);

        // Any buyerType other than 1 is shown as a personal purchase.
        if (orderDetail.buyerType == 1) {
            tv_buy_type.setText("企业采购");
        } else {
            tv_buy_type.setText("个人采购");
        }

        // Each discount row appears only for a positive amount. The raw double is concatenated
        // without formatting, so 5.0 displays as "-￥5.0".
        if (orderDetail.payInfo == null || orderDetail.payInfo.discount <= 0) {
            lin_discount.setVisibility(View.GONE);
        } else {
            lin_discount.setVisibility(View.VISIBLE);
            tv_discount_total.setText("-￥" + orderDetail.payInfo.discount);
        }

        if (orderDetail.payInfo == null || orderDetail.payInfo.activityDiscount <= 0) {
            lin_new_discount.setVisibility(View.GONE);
        } else {
            lin_new_discount.setVisibility(View.VISIBLE);
            tv_new_discount_total.setText("-￥" + orderDetail.payInfo.activityDiscount);
        }
    }


    /**
     * Popup callback after the user confirms receipt. It forwards the order number to the
     * presenter.
     */
    @Override
    public void onConfirm(String orderNo) {
        presenter.confirmReceipt(orderNo);
    }

    @Override
    public void onDeleteOrder(String orderNo) {
        // Forwards the confirmed delete from the popup to the presenter.
        presenter.deleteUserOrder(orderNo);
    }

    /**
     * A deleted order can no longer be shown. DeleteOrderEvent tells other screens to drop it, and
     * then this screen closes.
     */
    public void onOrderDeleted(String orderNo) {
        ToastUtils.show("已删除");
        DeleteOrderEvent event = new DeleteOrderEvent();
        event.orderNo = orderNo;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Posts CancelOrderEvent for other screens, then reloads, so the closed state and its buttons
     * replace the pending ones.
     */
    public void onOrderCancelled(String orderNo) {
        ToastUtils.show("取消成功");
        CancelOrderEvent event = new CancelOrderEvent();
        event.orderNo = orderNo;
        EventBus.getDefault().post(event);
        presenter.loadUserOrderDetail(orderNo);
    }

    @Override
    public void onCancelConfirmed(String orderNo) {
        // Forwards the confirmed cancellation from the popup to the presenter.
        presenter.cancelOrder(orderNo);
    }


    /**
     * Posts GetOrderEvent and reloads, so the completed-state buttons replace the confirm-receipt
     * button.
     */
    public void onOrderReceived(String orderNo) {
        ToastUtils.show("操作成功");
        GetOrderEvent event = new GetOrderEvent();
        event.orderNo = orderNo;
        EventBus.getDefault().post(event);
        presenter.loadUserOrderDetail(orderNo);
    }

    /**
     * Stamps reminderTime locally with the current milliseconds, so the urge listener ignores
     * further taps without another load. It also gives the button the same "already urged" look
     * that updateUrgeButtons uses.
     */
    public void remindOrder() {
        orderDetail.reminderTime = String.valueOf(System.currentTimeMillis());
        btn_urged.setTextColor(Color.parseColor("#3C3E40"));
        btn_urged.setText("已催单");
        btn_urged.setBackgroundResource(R.drawable.bg_shape_white2_full);
        RemindOrderEvent event = new RemindOrderEvent();
        event.orderNo = orderNo;
        EventBus.getDefault().post(event);
    }

    public void showContractRecords(List<OrderContractRecord> list) {
        // Hands the loaded records to the contract record screen.
        Navigator.openContractRecord(getContext(), list);
    }

    /**
     * 过期按钮
     */
    private void updateExpiredButtons() {

        // Closed orders allow only delete and buy-new. Like each button-state method here, it sets
        // the visibility of every action button, so nothing carries over from the state shown
        // before a reload.
        tv_address_edit.setVisibility(View.GONE);

        tv_order_cancel.setVisibility(View.GONE);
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
        btn_buy_new.setVisibility(View.VISIBLE);

        layout_pay.setVisibility(View.VISIBLE);
    }

    /**
     * 完成按钮
     */
    @SuppressWarnings("all")
    private void updateCompletedButtons(OrderDetailResponse orderDetail) {

        tv_address_edit.setVisibility(View.GONE);

        tv_order_cancel.setVisibility(View.GONE);
        btn_look.setVisibility(View.GONE);
        btn_express.setVisibility(View.GONE);
        btn_del.setVisibility(View.GONE);
        btn_pay.setVisibility(View.GONE);
        // The sign button appears only when a contract waits for the buyer's signature, which is
        // why btn_signed's listener does no status check.
        if(orderDetail.contract != null && orderDetail.contract.ztStatus == 2){
            btn_signed.setVisibility(View.VISIBLE);
        }else {
            btn_signed.setVisibility(View.GONE);
        }

        btn_urged.setVisibility(View.GONE);
        btn_sure.setVisibility(View.GONE);
        btn_again.setVisibility(View.GONE);

        // After-sales is offered only when the response sets afterSale.
        btn_after_sales.setVisibility(orderDetail.afterSale ? View.VISIBLE : View.GONE);
        // An active invoice means no new application is offered. Its logistics link stays visible
        // only for statuses 2 and 5, the pair the tv_invoce_edit listener accepts.
        if (orderDetail.invoice != null && orderDetail.invoice.ztStatus != -1) {
            btn_apply_invoice.setVisibility(View.GONE);
            // 发票状态不是 2 或 5 时隐藏发票物流按钮
            if (orderDetail.invoice.ztStatus != 2 && orderDetail.invoice.ztStatus != 5) {
                tv_invoce_edit.setVisibility(View.GONE);
            }
        } else {
            // With no invoice, applying is blocked when a refund was requested and after-sales is
            // not available. In every other case it is offered.
            if(!orderDetail.afterSale && orderDetail.applyRefund){
                btn_apply_invoice.setVisibility(View.GONE);
            }else {
                btn_apply_invoice.setVisibility(View.VISIBLE);
            }

        }
        btn_buy_again.setVisibility(View.VISIBLE);
        btn_buy_new.setVisibility(View.GONE);

        layout_pay.setVisibility(View.VISIBLE);
    }

    /**
     * 待收货按钮
     */
    @SuppressWarnings("all")
    private void updateShippedButtons(OrderDetailResponse orderDetail) {
        // Shipped orders offer logistics and confirm receipt. After-sales, invoice and buy-again
        // stay hidden until the order completes.
        tv_address_edit.setVisibility(View.GONE);

        tv_order_cancel.setVisibility(View.GONE);
        btn_look.setVisibility(View.GONE);
        btn_express.setVisibility(View.VISIBLE);
        btn_del.setVisibility(View.GONE);
        btn_pay.setVisibility(View.GONE);
        if(orderDetail.contract != null && orderDetail.contract.ztStatus == 2){
            btn_signed.setVisibility(View.VISIBLE);
        }else {
            btn_signed.setVisibility(View.GONE);
        }

        btn_urged.setVisibility(View.GONE);
        btn_again.setVisibility(View.GONE);

        btn_after_sales.setVisibility(View.GONE);
        btn_apply_invoice.setVisibility(View.GONE);
        btn_sure.setVisibility(View.VISIBLE);
        btn_buy_again.setVisibility(View.GONE);
        btn_buy_new.setVisibility(View.GONE);

        layout_pay.setVisibility(View.VISIBLE);
    }

    /**
     * 待发货按钮
     */
    @SuppressWarnings("all")
    private void updateUrgeButtons(OrderDetailResponse orderDetail) {
        // Waiting-for-shipment orders offer urging, plus a voucher preview when a voucher was
        // uploaded.
        tv_address_edit.setVisibility(View.GONE);

        tv_order_cancel.setVisibility(View.GONE);
        if(TextUtils.isEmpty(orderDetail.paymentVoucher)){
            btn_look.setVisibility(View.GONE);
        }else {
            btn_look.setVisibility(View.VISIBLE);
        }
        btn_express.setVisibility(View.GONE);
        btn_del.setVisibility(View.GONE);
        if(orderDetail.contract != null && orderDetail.contract.ztStatus == 2){
            btn_signed.setVisibility(View.VISIBLE);
        }else {
            btn_signed.setVisibility(View.GONE);
        }
        btn_pay.setVisibility(View.GONE);

        btn_urged.setVisibility(View.VISIBLE);
        // An empty reminderTime gives the active white-on-filled "urge" style. Otherwise the
        // button shows the muted "already urged" style that remindOrder also applies.
        if(TextUtils.isEmpty(orderDetail.reminderTime)){
            btn_urged.setTextColor(Color.parseColor("#ffffff"));
            btn_urged.setText("催单");
            btn_urged.setBackgroundResource(R.drawable.button_login_style);
        }else {
            btn_urged.setTextColor(Color.parseColor("#3C3E40"));
            btn_urged.setText("已催单");
            btn_urged.setBackgroundResource(R.drawable.bg_shape_white2_full);
        }
        btn_sure.setVisibility(View.GONE);
        btn_again.setVisibility(View.GONE);

        btn_after_sales.setVisibility(View.GONE);
        btn_apply_invoice.setVisibility(View.GONE);
        btn_buy_again.setVisibility(View.GONE);
        btn_buy_new.setVisibility(View.GONE);

        layout_pay.setVisibility(View.VISIBLE);
    }

    /**
     * 待确认按钮
     */
    @SuppressWarnings("all")
    private void updatePendingConfirmButtons(OrderDetailResponse orderDetail) {
        // Pending confirmation is the only state, besides pending payment, where the address can
        // be edited and the order cancelled. The payment block stays hidden.
        tv_address_edit.setVisibility(View.VISIBLE);

        tv_order_cancel.setVisibility(View.VISIBLE);
        btn_look.setVisibility(View.GONE);
        btn_express.setVisibility(View.GONE);
        btn_del.setVisibility(View.GONE);
        if(orderDetail.contract != null && orderDetail.contract.ztStatus == 2){
            btn_signed.setVisibility(View.VISIBLE);
        }else {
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

        layout_pay.setVisibility(View.GONE);
    }

    private void setPaymentButtons(OrderDetailResponse orderDetail) {
        // The address stays editable throughout state 1, whether or not a voucher was uploaded.
        tv_address_edit.setVisibility(View.VISIBLE);

        // Without a voucher the order can still be cancelled or paid, and the payment block is
        // hidden. Once a voucher exists, cancel and pay give way to viewing and re-uploading it,
        // and the payment block is shown.
        if (orderDetail.paymentVoucher == null || TextUtils.isEmpty(orderDetail.paymentVoucher)) {
            tv_order_cancel.setVisibility(View.VISIBLE);
            btn_look.setVisibility(View.GONE);
            btn_express.setVisibility(View.GONE);
            btn_del.setVisibility(View.GONE);
            if(orderDetail.contract != null && orderDetail.contract.ztStatus == 2){
                btn_signed.setVisibility(View.VISIBLE);
            }else {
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

            layout_pay.setVisibility(View.GONE);
        } else {
            tv_order_cancel.setVisibility(View.GONE);
            btn_look.setVisibility(View.VISIBLE);
            btn_express.setVisibility(View.GONE);
            btn_del.setVisibility(View.GONE);
            if(orderDetail.contract != null && orderDetail.contract.ztStatus == 2){
                btn_signed.setVisibility(View.VISIBLE);
            }else {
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

            layout_pay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Navigates through Navigator.openCartOther with this activity as the context.
     */
    public void openHelpCenter() {
        Navigator.openCartOther(getContext());
    }

    /**
     * Prefers the short signing URL and falls back to the full one. A null model or two empty URLs
     * show the same failure toast.
     */
    public void openContractFlow(FlowExecuteUrlModel model) {
        if(model == null){
            ToastUtils.show("获取合同失败");
        }else {
            if(!TextUtils.isEmpty(model.shortUrl)){
                Navigator.openWeb(getContext(), model.shortUrl);
            }else {
                if(!TextUtils.isEmpty(model.url)){
                    Navigator.openWeb(getContext(), model.url);
                }else {
                    ToastUtils.show("获取合同失败");
                }
            }
        }
    }

    /**
     * Opens the contract file in the PDF web view when a URL came back. Otherwise it shows the
     * failure toast.
     */
    public void openContractUrl(UrlResponse urlResponse) {
        if(urlResponse == null){
            ToastUtils.show("获取合同失败");
        }else {
            if(!TextUtils.isEmpty(urlResponse.url)){
                Navigator.openUrlPdfWeb(getContext(), urlResponse.url);
            }else {
                ToastUtils.show("获取合同失败");
            }
        }
    }

    /**
     * Shows the new address at once from the event fields, using the same joining rule as
     * showOrderDetail. It then clears the pending flag and reloads so every section matches the
     * server.
     */
    public void updateAddress(OrderAddressChangeEvent event) {
        ToastUtils.show("修改成功");
        tv_name.setText(event.contacts);
        tv_phone.setText(event.mobile);
        tv_address.setText(event.provinceName + event.cityName + (StringUtils.isEmpty(event.areaName) ? "" : event.areaName) + event.address);
        addressChanged = false;
        presenter.loadUserOrderDetail(orderNo);
    }

    /**
     * Chat opens only when the returned URL is non-empty and starts with the expected prefix.
     * Otherwise a hotline is dialled with its dashes removed, e.g. "12-34" becomes "1234". If
     * there is neither, a toast says no service is available.
     */
    public void openQidianChat(QidianInfoResponse qidianInfoResponse) {
        if(qidianInfoResponse != null && !TextUtils.isEmpty(qidianInfoResponse.url) && qidianInfoResponse.url.startsWith("https://wpa1.qq.com")){
            Navigator.openQdWeb(getContext(), qidianInfoResponse.url, orderDetail.product.shopId, orderDetail.product.shopName);
        }else {
            if(qidianInfoResponse != null && !TextUtils.isEmpty(qidianInfoResponse.serviceHotline)){
                Navigator.callPhoneWithPermission(OrderDetailActivity.this, qidianInfoResponse.serviceHotline.replaceAll("-",""));
            }else {
                ToastUtils.show("暂无客服");
            }
        }
    }
}

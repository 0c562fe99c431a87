/*
 * Shows one after-sales service order, loaded by the id passed in the intent, and offers the
 * actions its status allows. initData reads the id, initView wires views and click handlers, and
 * onResume asks AfterDetailDetailPresenter to load the detail, which comes back through
 * showAftersalesDetail. That method keeps the response in aftersalesDetail, fills the views and
 * picks one of the button-set helpers from status and applyType. Click handlers read
 * aftersalesDetail, so they depend on a completed load. Actions open other screens through
 * Navigator, show popups, or call presenter methods whose results return through showQidianInfo
 * and notifyCancelSuccess; the latter posts an event that triggers a reload.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.AftersalesDetailResponse;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.model.event.cart.CancelAfterSuccessEvent;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.popupwindo.OnePhotoPopup;
import com.obvator.mall.mvp.popupwindo.PicPopup;
import com.obvator.mall.mvp.popupwindo.ShowGoodsMemoPopup;
import com.obvator.mall.mvp.popupwindo.TakeAfterPopup;
import com.obvator.mall.mvp.popupwindo.TakeRefundPopup;
import com.obvator.mall.mvp.presenter.AfterDetailDetailPresenter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity is itself the listener for the refund and receipt confirmation popups, through
 * onTakeRefundConfirmed and confirm.
 */
public class AfterDetailActivity extends BaseMvpActivity<AfterDetailDetailPresenter> implements ProgressView, TakeRefundPopup.TakeRefundListener, TakeAfterPopup.TakeAfterListener {
    /**
     * Service order id read from the intent extra "after_id"; every presenter call in this
     * activity (load, applyAfter, applyRefund) and the posted cancel event use this value rather
     * than the id inside the loaded response.
     */
    public int afterId;
    /**
     * Holds the last response passed to showAftersalesDetail; it stays null until the first
     * successful load, and every click handler and the refund-image checks in the button helpers
     * dereference it without a null check.
     */
    private AftersalesDetailResponse aftersalesDetail;

    /**
     * Returning true opts the activity into event delivery, which cancelAfterSuccessEventResult
     * and onPopupDismissEvent depend on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_after_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getIntExtra falls back to 0 when the extra is missing, so 0 is treated as an invalid id
        // and the screen closes with a toast.
        afterId = getIntent().getIntExtra("after_id", 0);
        if (afterId == 0) {
            ToastUtils.show("服务单号错误");
            finish();
        }
    }

    /**
     * Container for all the bottom action buttons; each show...Buttons helper makes it visible,
     * while cancelled and rejected statuses hide it as a whole.
     */
    @BindView(R.id.layout_btn)
    LinearLayout layout_btn;
    @BindView(R.id.tv_order_add_back_lg)
    AppCompatButton tv_order_add_back_lg;
    @BindView(R.id.tv_order_cancel)
    AppCompatButton tv_order_cancel;
    @BindView(R.id.tv_order_get_refund)
    AppCompatButton tv_order_get_refund;
    @BindView(R.id.tv_order_back_lg)
    AppCompatButton tv_order_back_lg;
    @BindView(R.id.tv_order_get_lg)
    AppCompatButton tv_order_get_lg;
    @BindView(R.id.tv_order_sure_get)
    AppCompatButton tv_order_sure_get;
    @BindView(R.id.tv_order_lg)
    AppCompatButton tv_order_lg;
    @BindView(R.id.tv_order_refund_img)
    AppCompatButton tv_order_refund_img;

    /**
     * 显示售后取消按钮
     */
    private void showCancelButton() {
        // Sets every action button explicitly rather than only the one it needs, because
        // showAftersalesDetail can run again on resume or after an event, and a button left
        // visible by an earlier status would otherwise stay on screen. Used for status 0, and for
        // status 3 supplement orders that have no supplement logistics number yet.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.VISIBLE);
        tv_order_add_back_lg.setVisibility(View.GONE);
        tv_order_get_refund.setVisibility(View.GONE);
        tv_order_refund_img.setVisibility(View.GONE);
        tv_order_back_lg.setVisibility(View.GONE);
        tv_order_get_lg.setVisibility(View.GONE);
        tv_order_sure_get.setVisibility(View.GONE);
        tv_order_lg.setVisibility(View.GONE);
    }

    /**
     * 显示售后取消与填写寄回物流按钮
     */
    private void showCancelableButtons() {
        // Used in status 3 for return and exchange orders that have no return logistics number
        // yet, so the buyer can still cancel or enter the shipment they send back.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.VISIBLE);
        tv_order_add_back_lg.setVisibility(View.VISIBLE);
        tv_order_get_refund.setVisibility(View.GONE);
        tv_order_refund_img.setVisibility(View.GONE);
        tv_order_back_lg.setVisibility(View.GONE);
        tv_order_get_lg.setVisibility(View.GONE);
        tv_order_sure_get.setVisibility(View.GONE);
        tv_order_lg.setVisibility(View.GONE);
    }

    /**
     * 显示查看物流按钮
     */
    private void showLogisticsButton() {
        // Leaves only the general logistics button; used for finished supplement orders in status
        // 1 and for status 3 return orders whose return shipment number is already filled in.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.GONE);
        tv_order_add_back_lg.setVisibility(View.GONE);
        tv_order_get_refund.setVisibility(View.GONE);
        tv_order_refund_img.setVisibility(View.GONE);
        tv_order_back_lg.setVisibility(View.GONE);
        tv_order_get_lg.setVisibility(View.GONE);
        tv_order_sure_get.setVisibility(View.GONE);
        tv_order_lg.setVisibility(View.VISIBLE);
    }

    /**
     * 显示获取物流按钮
     */
    private void showGetLogisticsButton() {
        // Used for finished exchange orders in status 1, leaving only the button that opens
        // exchangeSendLogistics.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.GONE);
        tv_order_add_back_lg.setVisibility(View.GONE);
        tv_order_get_refund.setVisibility(View.GONE);
        tv_order_refund_img.setVisibility(View.GONE);
        tv_order_back_lg.setVisibility(View.GONE);
        tv_order_get_lg.setVisibility(View.VISIBLE);
        tv_order_sure_get.setVisibility(View.GONE);
        tv_order_lg.setVisibility(View.GONE);
    }

    /**
     * 显示寄回物流按钮
     */
    private void showBackLogisticsButton() {
        // Used in status 3 for exchange orders with a return shipment number but no send shipment
        // number yet, leaving only the button that opens exchangeBackLogistics.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.GONE);
        tv_order_add_back_lg.setVisibility(View.GONE);
        tv_order_get_refund.setVisibility(View.GONE);
        tv_order_refund_img.setVisibility(View.GONE);
        tv_order_back_lg.setVisibility(View.VISIBLE);
        tv_order_get_lg.setVisibility(View.GONE);
        tv_order_sure_get.setVisibility(View.GONE);
        tv_order_lg.setVisibility(View.GONE);
    }

    /**
     * 显示获取物流与确认收货按钮
     */
    private void showSendLogisticsButtons() {
        // Used in status 3 for exchange orders whose send shipment number is set, pairing the
        // send-logistics button with receipt confirmation.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.GONE);
        tv_order_add_back_lg.setVisibility(View.GONE);
        tv_order_get_refund.setVisibility(View.GONE);
        tv_order_refund_img.setVisibility(View.GONE);
        tv_order_back_lg.setVisibility(View.GONE);
        tv_order_get_lg.setVisibility(View.VISIBLE);
        tv_order_sure_get.setVisibility(View.VISIBLE);
        tv_order_lg.setVisibility(View.GONE);
    }

    /**
     * 显示确认收货按钮
     */
    private void showConfirmReceiptButtons() {
        // Used in status 3 for supplement orders once supplementLogisticsNo is set; the logistics
        // button opens supplementLogistics for that type.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.GONE);
        tv_order_add_back_lg.setVisibility(View.GONE);
        tv_order_get_refund.setVisibility(View.GONE);
        tv_order_refund_img.setVisibility(View.GONE);
        tv_order_back_lg.setVisibility(View.GONE);
        tv_order_get_lg.setVisibility(View.GONE);
        tv_order_sure_get.setVisibility(View.VISIBLE);
        tv_order_lg.setVisibility(View.VISIBLE);
    }

    /**
     * 显示获取退款按钮
     */
    private void showRefundWaitButtons() {
        // Used in status 3 for return orders once refundTime is set, offering the refund
        // confirmation popup plus the general logistics button.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.GONE);
        tv_order_add_back_lg.setVisibility(View.GONE);
        tv_order_get_refund.setVisibility(View.VISIBLE);
        // Reads aftersalesDetail, so it must only run after showAftersalesDetail has assigned the
        // field, which it does before its status switch.
        if (!TextUtils.isEmpty(aftersalesDetail.refundImg)) {
            tv_order_refund_img.setVisibility(View.VISIBLE);
        }
        tv_order_back_lg.setVisibility(View.GONE);
        tv_order_get_lg.setVisibility(View.GONE);
        tv_order_sure_get.setVisibility(View.GONE);
        tv_order_lg.setVisibility(View.VISIBLE);
    }

    /**
     * 显示已完成按钮
     */
    private void showCompletedButtons() {
        // Used for finished return orders in status 1.
        layout_btn.setVisibility(View.VISIBLE);
        tv_order_cancel.setVisibility(View.GONE);
        tv_order_add_back_lg.setVisibility(View.GONE);
        tv_order_get_refund.setVisibility(View.GONE);
        // The refund image button appears only when the detail carries a refund image; its click
        // handler repeats the same check before opening the photo popup.
        if (!TextUtils.isEmpty(aftersalesDetail.refundImg)) {
            tv_order_refund_img.setVisibility(View.VISIBLE);
        }
        tv_order_back_lg.setVisibility(View.GONE);
        tv_order_get_lg.setVisibility(View.GONE);
        tv_order_sure_get.setVisibility(View.GONE);
        tv_order_lg.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.sr_order)
    NestedScrollView sr_order;
    @BindView(R.id.layout_order_title)
    RelativeLayout layout_order_title;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;
    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    @BindView(R.id.shopTextView)
    AppCompatTextView shopTextView;
    @BindView(R.id.goodsImageView)
    AppCompatImageView goodsImageView;
    @BindView(R.id.goodsDescTextView)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.goodsSpcTextView)
    AppCompatTextView goodsSpcTextView;
    @BindView(R.id.goodsNumTextView)
    AppCompatTextView goodsNumTextView;
    @BindView(R.id.layout_trial_order)
    LinearLayout layout_trial_order;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.actualPrice_pro)
    AppCompatTextView actualPrice_pro;
    @BindView(R.id.actualPriceTextView_pro)
    AppCompatTextView actualPriceTextView_pro;
    @BindView(R.id.actualFenTextView_pro)
    AppCompatTextView actualFenTextView_pro;
    @BindView(R.id.layout_express)
    QMUIRoundLinearLayout layout_express;
    @BindView(R.id.layout_refund_money)
    QMUIRoundLinearLayout layout_refund_money;
    @BindView(R.id.layout_lg)
    QMUIRoundLinearLayout layout_lg;
    @BindView(R.id.img_order_icon)
    ImageView img_order_icon;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    @BindView(R.id.tv_return_type)
    AppCompatTextView tv_return_type;
    @BindView(R.id.tv_lg_edit)
    AppCompatTextView tv_lg_edit;
    @BindView(R.id.tv_after_lg)
    AppCompatTextView tv_after_lg;
    @BindView(R.id.tv_after_no)
    AppCompatTextView tv_after_no;
    @BindView(R.id.tv_after_copy)
    AppCompatTextView tv_after_copy;
    @BindView(R.id.tv_wait_title)
    AppCompatTextView tv_wait_title;
    @BindView(R.id.tv_wait_note)
    AppCompatTextView tv_wait_note;
    @BindView(R.id.tv_apply_name)
    AppCompatTextView tv_apply_name;
    @BindView(R.id.tv_apply_phone)
    AppCompatTextView tv_apply_phone;
    @BindView(R.id.tv_apply_type)
    AppCompatTextView tv_apply_type;
    @BindView(R.id.tv_apply_reason)
    AppCompatTextView tv_apply_reason;
    @BindView(R.id.tv_apply_tag)
    AppCompatTextView tv_apply_tag;
    @BindView(R.id.tv_apply_note)
    AppCompatTextView tv_apply_note;
    @BindView(R.id.tv_apply_address)
    AppCompatTextView tv_apply_address;
    @BindView(R.id.tv_apply_look)
    AppCompatTextView tv_apply_look;
    @BindView(R.id.tv_apply_time)
    AppCompatTextView tv_apply_time;
    @BindView(R.id.tv_express_detail)
    AppCompatTextView tv_express_detail;
    @BindView(R.id.tv_express_time)
    AppCompatTextView tv_express_time;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.layout_refund_type)
    LinearLayout layout_refund_type;
    @BindView(R.id.tv_look_title)
    AppCompatTextView tv_look_title;
    @BindView(R.id.tv_kefu)
    AppCompatTextView tv_kefu;
    @BindView(R.id.goodsmark)
    AppCompatTextView goodsmark;

    /**
     * Kept as a field, unlike the other popups, so onDestroy and onPopupDismissEvent can dismiss
     * the voucher picture popup still on screen.
     */
    private PicPopup picPopup;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar is drawn over the content under a transparent status bar, so a spacer view
        // takes the status bar height and the main layout is pushed down below both.
        int statusHeight = ScreenUtils.getStatusBarHeight(activityContext());

        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = statusHeight;
        tv_view.setLayoutParams(layoutParams);
        // Top padding is status bar height plus a 44dp toolbar; for example a 72px status bar on a
        // density 3 screen gives 72 + 132 = 204px.
        layout_main.setPadding(0, statusHeight + ScreenUtils.dp2px(activityContext(),
                44), 0, 0);
        //标题栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false).navigationBarColor(R.color.colorNavigationBar)
                .init();
        // The image loader and loading dialog are created here, so showAftersalesDetail,
        // showLoading and dismissLoading must not run before initView.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // A non-cancelable dialog keeps the back key from closing it while a request is running;
        // only dismissLoading removes it.
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_title.setText("售后详情");
        // Fades the toolbar and status bar spacer in over the first 300px of scroll, then switches
        // both to solid white with a dark back icon and dark status bar text.
        sr_order.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 0 && scrollY < 300) {
                    // Integer division before the float conversion: scrollY 150 gives alpha 50 and
                    // scrollY 299 gives 99, so the fading range stops well below full opacity 255.
                    float alpha = scrollY / 3;
                    // mutate() gives this view its own drawable state, so changing the alpha does
                    // not also change other views that share the same background resource.
                    Drawable mDrawable = layout_order_title.getBackground().mutate();
                    mDrawable.setAlpha((int) (alpha));
                    Drawable mDrawable_statusBar = tv_view.getBackground().mutate();
                    mDrawable_statusBar.setAlpha((int) (alpha));

                    // The base colour is set first so withAlpha on the next line always starts
                    // from the full colour, not from the alpha left by the previous scroll event.
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha((int) (alpha)));

                    //根据透明度切换返回图标
                    img_toolbar_left.setImageResource(R.mipmap.ic_back_round);

                    ImmersionBar.with(AfterDetailActivity.this).statusBarDarkFont(false).init();
                } else {
                    // After this branch the backgrounds are plain white colour drawables, so
                    // scrolling back above 300 fades those white drawables rather than the
                    // original backgrounds.
                    Drawable mDrawable_statusBar = tv_view.getBackground().mutate();
                    mDrawable_statusBar.setAlpha(255);
                    tv_view.setBackgroundColor(Color.parseColor("#ffffff"));

                    Drawable mDrawable = layout_order_title.getBackground().mutate();
                    mDrawable.setAlpha(255);
                    layout_order_title.setBackgroundColor(Color.parseColor("#ffffff"));
                    //根据透明度切换返回图标
                    img_toolbar_left.setImageResource(R.drawable.back_dark);

                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(255));

                    // Dark status bar text is only requested where the device supports it; on the
                    // white background the light default text would be hard to read otherwise.
                    if (ImmersionBar.isSupportStatusBarDarkFont()) {
                        ImmersionBar.with(AfterDetailActivity.this).statusBarDarkFont(true).init();
                    }
                }
            }
        });


        tv_after_copy.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) activityContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the service number as shown on screen, under the clip label "text", so the
            // copy matches what tv_after_no displays after the last load.
            cmb.setPrimaryClip(ClipData.newPlainText("text", tv_after_no.getText()));
            ToastUtils.show("复制成功");
        });
        // Passes the whole loaded detail to the audit detail screen rather than only the id.
        layout_express.setOnClickListener(v -> {
            //进入审核详情
            Navigator.openAuditDetail(this, aftersalesDetail);
        });
        tv_order_cancel.setOnClickListener(v -> {
            //取消申请
            Navigator.openCancelAfter(this, aftersalesDetail.id.intValue());
        });

        // Shows the product memo in a popup; goodsmark is only visible when the memo is non-empty,
        // as set in showAftersalesDetail.
        goodsmark.setOnClickListener(v -> {
            XPopup.Builder builder1 = new XPopup.Builder(this);
            builder1.enableDrag(true);
            builder1.isRequestFocus(true);
            ShowGoodsMemoPopup popup = new ShowGoodsMemoPopup(this, aftersalesDetail.product.memo);
            builder1.asCustom(popup);
            popup.show();
        });

        // An empty image list only shows a toast; the list itself is dereferenced directly, so the
        // response must supply a non-null list.
        tv_apply_look.setOnClickListener(v -> {
            //申请凭证查看
            if (aftersalesDetail.imgList.isEmpty()) {
                ToastUtils.show("暂未上传凭证");
                return;
            }
            // The new popup replaces the field each time, so only the most recently opened voucher
            // popup is the one dismissed later.
            picPopup = new PicPopup(activityContext(), getSupportFragmentManager(),
                    aftersalesDetail.imgList, 1);
            XPopup.Builder builder1 = new XPopup.Builder(activityContext());
            builder1.enableDrag(true);
            builder1.isRequestFocus(true);
            builder1.asCustom(picPopup);
            picPopup.show();
        });

        // Opens the return logistics form with mode 1; tv_lg_edit below opens the same screen with
        // mode 2.
        tv_order_add_back_lg.setOnClickListener(v -> {
            //填写寄回物流信息
            Navigator.openSubmitBackLg(this, aftersalesDetail.id.intValue(), 1);
        });

        tv_order_get_refund.setOnClickListener(v -> {
            //确认退款
            TakeRefundPopup popup = new TakeRefundPopup(activityContext());
            // Confirming in the popup goes to onTakeRefundConfirmed, which asks the presenter to apply the
            // refund for afterId.
            popup.setTakeRefund(() -> {
                onTakeRefundConfirmed();
            });
            XPopup.Builder builder1 = new XPopup.Builder(activityContext());
            builder1.enableDrag(true);
            builder1.isRequestFocus(true);
            builder1.asCustom(popup);
            popup.show();
        });
        // The refund image is shown in a single-photo popup; an empty value only shows a toast.
        tv_order_refund_img.setOnClickListener(v -> {
            //查看退款凭证
            if (TextUtils.isEmpty(aftersalesDetail.refundImg)) {
                ToastUtils.show("暂无商家退款凭证");
                return;
            }
            BasePopupView basePopupView;
            XPopup.Builder builder1 = new XPopup.Builder(activityContext());
            builder1.enableDrag(true);
            basePopupView = new OnePhotoPopup(this, aftersalesDetail.refundImg);
            builder1.asCustom(basePopupView);
            basePopupView.show();
        });
        // Opens the buyer's return shipment; when the response has no logistics object for it,
        // only a toast appears.
        tv_order_back_lg.setOnClickListener(v -> {
            //查看寄回物流
            if (aftersalesDetail.exchangeBackLogistics == null) {
                ToastUtils.show("暂无物流信息");
                return;
            }
            Navigator.openAfterExpressDetail(this, aftersalesDetail.exchangeBackLogistics, aftersalesDetail.product.productImg);
        });
        // Opens the seller's outgoing exchange shipment, with the same null check as the return
        // shipment.
        tv_order_get_lg.setOnClickListener(v -> {
            //查看售后物流
            if (aftersalesDetail.exchangeSendLogistics == null) {
                ToastUtils.show("暂无物流信息");
                return;
            }
            Navigator.openAfterExpressDetail(this, aftersalesDetail.exchangeSendLogistics, aftersalesDetail.product.productImg);
        });
        // Confirming in this popup calls confirm, which asks the presenter to apply the receipt
        // for afterId.
        tv_order_sure_get.setOnClickListener(v -> {
            //确认收货
            TakeAfterPopup popup = new TakeAfterPopup(activityContext());
            popup.setTakeAfter(() -> {
                confirm();
            });
            XPopup.Builder builder1 = new XPopup.Builder(activityContext());
            builder1.enableDrag(true);
            builder1.isRequestFocus(true);
            builder1.asCustom(popup);
            popup.show();
        });
        // Picks the logistics record by applyType: 1 uses the return shipment, while values other
        // than 1 and 2 use the supplement shipment; a null record only shows a toast.
        tv_order_lg.setOnClickListener(v -> {
            //查看物流信息
            if (aftersalesDetail.applyType == 1) {
                if (aftersalesDetail.exchangeBackLogistics == null) {
                    ToastUtils.show("暂无物流信息");
                    return;
                }
                Navigator.openAfterExpressDetail(this, aftersalesDetail.exchangeBackLogistics, aftersalesDetail.product.productImg);
            } else if (aftersalesDetail.applyType == 2) {
            } else {
                if (aftersalesDetail.supplementLogistics == null) {
                    ToastUtils.show("暂无物流信息");
                    return;
                }
                Navigator.openAfterExpressDetail(this, aftersalesDetail.supplementLogistics, aftersalesDetail.product.productImg);
            }
        });
        // shopId is unboxed with intValue here, so a response without a shop id would fail on
        // click.
        shopTextView.setOnClickListener(v -> {
            Navigator.openShopDetail(activityContext(), aftersalesDetail.shopId.intValue());
        });
        layout_trial_order.setOnClickListener(v -> {
            Navigator.openProductDetail(this, aftersalesDetail.product.productId, false);
        });
        // Shown only in status 3 while the return shipment can still be changed; the visibility is
        // set in showAftersalesDetail.
        tv_lg_edit.setOnClickListener(v -> {
            //编辑寄回物流信息
            Navigator.openSubmitBackLg(this, aftersalesDetail.id.intValue(), 2);
        });
        // When the shop has the web customer service flag, the presenter fetches its info and the
        // answer arrives in showQidianInfo; otherwise the contact popup opens directly.
        tv_kefu.setOnClickListener(v -> {
            if (aftersalesDetail.hasQidian) {
                presenter.loadQidianInfo(aftersalesDetail.shopId, aftersalesDetail.product.productOrderId, 2);
            } else {
                // The contact popup needs at least one of a QR code or a hotline; with neither,
                // only a toast appears.
                if (TextUtils.isEmpty(aftersalesDetail.qrCode) && TextUtils.isEmpty(aftersalesDetail.serviceHotline)) {
                    ToastUtils.show("暂无客服信息");
                    return;
                }
                BasePopupView basePopupView;
                XPopup.Builder builder1 = new XPopup.Builder(activityContext());
                builder1.enableDrag(true);
                builder1.isRequestFocus(true);
                basePopupView = new KefuPopup(activityContext(), this, aftersalesDetail.qrCode, aftersalesDetail.serviceHotline, aftersalesDetail.serviceTime);
                builder1.asCustom(basePopupView);
                basePopupView.show();
            }
        });

    }

    /**
     * Reloads the detail when a cancel-success event arrives, including the one this activity
     * posts itself in notifyCancelSuccess, so the status and buttons are refreshed.
     */
    @Subscriber
    public void cancelAfterSuccessEventResult(CancelAfterSuccessEvent event) {
        //重新获取售后详情信息
        presenter.loadAftersalesDetail(afterId);
    }

    /**
     * Built in initView; showLoading and dismissLoading only toggle this single instance.
     */
    private QMUITipDialog loadingDialog;
    private ImageLoader imageLoader;

    /**
     * The presenter receives this activity as its view, which is how it calls back into
     * showAftersalesDetail, showQidianInfo and notifyCancelSuccess.
     */
    @Override
    public AfterDetailDetailPresenter createPresenter() {
        return new AfterDetailDetailPresenter(this);
    }

    /**
     * Returns the activity itself, used wherever popups, the clipboard and Navigator need a
     * Context.
     */
    public Context activityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a voucher popup still attached to the activity as it is destroyed.
        if (picPopup != null) {
            picPopup.dismiss();
        }
    }

    /**
     * Lets other code close the voucher popup by posting this event; it does nothing when no
     * voucher popup has been opened.
     */
    @Subscriber
    public void onPopupDismissEvent(PopupDismissEvent event) {
        if (picPopup != null) {
            picPopup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not once in onCreate, refreshes the status after the user
        // returns from screens opened here, such as the logistics form or the cancel screen.
        presenter.loadAftersalesDetail(afterId);
    }

    /**
     * Shows the dialog built in initView with its fixed tip text.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Called from the TakeAfterPopup confirm callback set up for tv_order_sure_get.
     */
    @Override
    public void confirm() {
        //确认收货
        presenter.applyAfter(afterId);
    }

    @Override
    public void onTakeRefundConfirmed() {
        presenter.applyRefund(afterId);
    }

    /**
     * 显示售后详情
     *
     * @param aftersalesDetailResponse 售后详情信息
     */
    public void showAftersalesDetail(AftersalesDetailResponse aftersalesDetailResponse) {
        // A null response is treated like a bad service number: the user sees a toast and the
        // screen closes.
        if (aftersalesDetailResponse == null) {
            ToastUtils.show("服务单号错误");
            finish();
            return;
        }
        // Stored before any view is filled, because the button helpers and later click handlers
        // read this field.
        aftersalesDetail = aftersalesDetailResponse;

        // The product fields are dereferenced directly, so the response is expected to carry a
        // non-null product.
        shopTextView.setText(aftersalesDetailResponse.shopName);
        goodsDescTextView.setText(aftersalesDetailResponse.product.productName);
        goodsSpcTextView.setText(aftersalesDetailResponse.product.specification);
        goodsNumTextView.setText("×" + aftersalesDetailResponse.product.productCount);
        // The product image loads through the shared image loader into goodsImageView.
        GlideImageConfig.Builder configBuilder = GlideImageConfig.builder();
        configBuilder.imageView(goodsImageView);
        configBuilder.url(aftersalesDetailResponse.product.productImg);
        imageLoader.loadImage(this, configBuilder.build());

        actualPrice_pro.setText("￥");
        // An empty specificationPrice shows as 0.00 and a whole "12" as "12" and ".00". Otherwise
        // it splits at the decimal point: "12.50" splits into "12" and ".50".
        if (TextUtils.isEmpty(aftersalesDetailResponse.product.specificationPrice)) {
            actualPriceTextView_pro.setText("0");
            actualFenTextView_pro.setText(".00");
        } else if (aftersalesDetailResponse.product.specificationPrice.indexOf(".") < 0) {
            actualPriceTextView_pro.setText(aftersalesDetailResponse.product.specificationPrice);
            actualFenTextView_pro.setText(".00");
        } else {
            actualPriceTextView_pro.setText(aftersalesDetailResponse.product.specificationPrice.substring(0,
                    aftersalesDetailResponse.product.specificationPrice.indexOf(".")));
            actualFenTextView_pro.setText(aftersalesDetailResponse.product.specificationPrice.substring(aftersalesDetailResponse.product.specificationPrice.indexOf(".")));
        }


        // Locale.US keeps the decimal separator a dot whatever the device language, since the
        // split below looks for "."; for example 12.5 formats as "12.50".
        String refundAmount = String.format(java.util.Locale.US, "%.2f",aftersalesDetailResponse.refundAmount);
        refundAmount = NumberFormatUtil.formatPrice(refundAmount);
        actualPrice.setText("￥");
        // The integer part and the ".xx" part go to separate views; this split requires the
        // formatted amount to still contain a dot.
        actualPriceTextView.setText(refundAmount.substring(0,
                refundAmount.indexOf(".")));
        actualFenTextView.setText(refundAmount.substring(refundAmount.indexOf(".")));

        // Hides the memo entry when there is no memo, so its popup is never opened empty.
        if (TextUtils.isEmpty(aftersalesDetailResponse.product.memo)) {
            goodsmark.setVisibility(View.GONE);
        } else {
            goodsmark.setVisibility(View.VISIBLE);
        }
        tv_after_no.setText(aftersalesDetailResponse.serviceNo);
        tv_apply_time.setText(aftersalesDetailResponse.createTime);
        tv_apply_reason.setText(aftersalesDetailResponse.refundReason);
        // applyType 1 is labelled return and shows the refund method and refund amount sections; 2
        // is exchange and anything else is supplement, and both of those hide the refund sections
        // and show the address.
        if (aftersalesDetailResponse.applyType == 1) {
            tv_apply_type.setText("退货");
            tv_look_title.setText("退货凭证");
            tv_apply_tag.setText("退货原因");
            layout_address.setVisibility(View.VISIBLE);
            layout_refund_type.setVisibility(View.VISIBLE);
            layout_refund_money.setVisibility(View.VISIBLE);
            layout_address.setVisibility(View.GONE);

        } else if (aftersalesDetailResponse.applyType == 2) {
            tv_apply_type.setText("换货");
            tv_look_title.setText("换货凭证");
            tv_apply_tag.setText("换货原因");
            layout_address.setVisibility(View.VISIBLE);
            layout_refund_type.setVisibility(View.GONE);
            layout_refund_money.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            // Builds the address as province + city + area + street, leaving out an empty area, or
            // shows a placeholder when the response has no address object.
            tv_apply_address.setText(aftersalesDetailResponse.addressResponse != null ? aftersalesDetailResponse.addressResponse.provinceName + aftersalesDetailResponse.addressResponse.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(aftersalesDetailResponse.addressResponse.areaName) ? "" : aftersalesDetailResponse.addressResponse.areaName) + aftersalesDetailResponse.addressResponse.address : "暂无");
        } else {
            tv_apply_type.setText("补货");
            tv_look_title.setText("补货凭证");
            tv_apply_tag.setText("补货原因");
            layout_address.setVisibility(View.GONE);
            layout_refund_type.setVisibility(View.GONE);
            layout_refund_money.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            tv_apply_address.setText(aftersalesDetailResponse.addressResponse != null ? aftersalesDetailResponse.addressResponse.provinceName + aftersalesDetailResponse.addressResponse.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(aftersalesDetailResponse.addressResponse.areaName) ? "" : aftersalesDetailResponse.addressResponse.areaName) + aftersalesDetailResponse.addressResponse.address : "暂无");
        }
        tv_apply_note.setText(aftersalesDetailResponse.description);

        tv_apply_name.setText(aftersalesDetailResponse.contacts);
        tv_apply_phone.setText(aftersalesDetailResponse.mobile);
        // Shows the first schedule entry as the progress line, or a placeholder with handleTime
        // when there are no schedule entries.
        if (aftersalesDetailResponse.schedules.isEmpty()) {
            tv_express_detail.setText("暂无信息");
            tv_express_time.setText(aftersalesDetailResponse.handleTime);
        } else {
            tv_express_detail.setText(aftersalesDetailResponse.schedules.get(0).title);
            tv_express_time.setText(aftersalesDetailResponse.schedules.get(0).createTime);
        }
        // Any status outside 0, 1, 2, -1 and 3 matches no case, leaving the title, icons and
        // buttons as the previous load set them.
        switch (aftersalesDetailResponse.status) {
            case 0:
                tv_wait_title.setText("等待卖家受理");
                img_order_icon.setImageResource(R.mipmap.status_icon_waiting);
                img_bg.setImageResource(R.mipmap.status_bg_pending);
                //取消按钮
                showCancelButton();
                break;
            // A finished order chooses its buttons by type: return shows the refund image option,
            // exchange shows the outgoing shipment, and supplement shows the general logistics
            // button.
            case 1:
                tv_wait_title.setText("已完成");

                img_order_icon.setImageResource(R.mipmap.status_icon_done);
                img_bg.setImageResource(R.mipmap.status_bg_done);
                if (aftersalesDetailResponse.applyType == 1) {
                    //已完成(退货)
                    showCompletedButtons();
                } else if (aftersalesDetailResponse.applyType == 2) {
                    //已完成(换货)
                    showGetLogisticsButton();
                } else {
                    showLogisticsButton();
                }
                break;
            // Cancelled and rejected orders hide the whole button bar instead of calling a helper,
            // so no action is available.
            case 2:
                tv_wait_title.setText("已取消");

                img_order_icon.setImageResource(R.mipmap.status_icon_closed);
                img_bg.setImageResource(R.mipmap.status_bg_closed);
                layout_btn.setVisibility(View.GONE);
                break;
            case -1:
                tv_wait_title.setText("已拒绝");

                img_order_icon.setImageResource(R.mipmap.status_icon_closed);
                img_bg.setImageResource(R.mipmap.status_bg_closed);
                layout_btn.setVisibility(View.GONE);
                break;
            // Status 3 is the in-progress state; its title and buttons depend on which logistics
            // numbers and times the response already carries.
            case 3:
                img_order_icon.setImageResource(R.mipmap.status_icon_waiting);
                img_bg.setImageResource(R.mipmap.status_bg_pending);
                if (aftersalesDetailResponse.applyType == 1) {

                    // For a return, a refundTime marks the refund as done; without it, a return
                    // shipment number means the seller still has to refund, and no number means
                    // the buyer still has to send the goods.
                    if (!TextUtils.isEmpty(aftersalesDetailResponse.refundTime)) {
                        tv_wait_title.setText("卖家已退款");

                        showRefundWaitButtons();
                        layout_lg.setVisibility(View.VISIBLE);
                        tv_lg_edit.setVisibility(View.GONE);
                        tv_after_lg.setText(aftersalesDetailResponse.exchangeBackLogisticsCompany);

                    } else {
                        // While waiting for the refund, the return shipment can still be edited,
                        // so tv_lg_edit is shown here and hidden in the refunded branch above.
                        if (!TextUtils.isEmpty(aftersalesDetailResponse.exchangeBackLogisticsNo)) {
                            //卖家待收货
                            tv_wait_title.setText("等待卖家退款");
                            //编辑
                            showLogisticsButton();
                            layout_lg.setVisibility(View.VISIBLE);
                            tv_lg_edit.setVisibility(View.VISIBLE);
                            tv_after_lg.setText(aftersalesDetailResponse.exchangeBackLogisticsCompany);
                        } else {
                            //去提交物流
                            tv_wait_title.setText("等待买家退货");

                            showCancelableButtons();
                        }
                    }
                } else if (aftersalesDetailResponse.applyType == 2) {
                    // For an exchange, a send shipment number means the seller has already shipped
                    // the replacement and the buyer can confirm receipt.
                    if (!TextUtils.isEmpty(aftersalesDetailResponse.exchangeSendLogisticsNo)) {
                        tv_wait_title.setText("等待买家收货");
                        //卖家已换货
                        //确认收货
                        showSendLogisticsButtons();
                        layout_lg.setVisibility(View.VISIBLE);
                        tv_lg_edit.setVisibility(View.GONE);
                        tv_after_lg.setText(aftersalesDetailResponse.exchangeBackLogisticsCompany);
                    } else {
                        // With only a return shipment number, exchangeBackStatus 1 means the
                        // seller has the goods and is about to ship; any other value keeps the
                        // edit option for the return shipment.
                        if (!TextUtils.isEmpty(aftersalesDetailResponse.exchangeBackLogisticsNo)) {
                            showBackLogisticsButton();
                            layout_lg.setVisibility(View.VISIBLE);
                            tv_after_lg.setText(aftersalesDetailResponse.exchangeBackLogisticsCompany);
                            //查看物流 编辑
                            if (aftersalesDetailResponse.exchangeBackStatus == 1) {
                                tv_wait_title.setText("等待卖家发货");
                            } else {
                                //卖家收货
                                tv_wait_title.setText("等待卖家收货");
                                tv_lg_edit.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //去提交物流
                            tv_wait_title.setText("等待买家退货");

                            showCancelableButtons();
                        }
                    }
                } else {
                    //补货
                    if (!TextUtils.isEmpty(aftersalesDetailResponse.supplementLogisticsNo)) {
                        // For a supplement, a supplement shipment number means goods are on the
                        // way; without it the buyer can still cancel.
                        tv_wait_title.setText("等待收货");
                        //确认收货
                        showConfirmReceiptButtons();
                    } else {
                        tv_wait_title.setText("等待补货");

                        showCancelButton();
                    }
                }
                break;
        }
        // The scroll view is made visible only here, after all fields and buttons have been set
        // from the response.
        sr_order.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the presenter's answer to loadQidianInfo, requested by the customer service click
     * handler.
     */
    public void showQidianInfo(QidianInfoResponse data) {
        // Only a non-empty url starting with the fixed https prefix opens the web customer service
        // page; any other answer, including null, falls back to the contact popup.
        if (data != null && !TextUtils.isEmpty(data.url) && data.url.startsWith("https://wpa1" +
                ".qq.com")) {
            Navigator.openQdWeb(activityContext(), data.url, aftersalesDetail.shopId, aftersalesDetail.shopName);
        } else {
            // Same check and popup as the non-web path in the tv_kefu handler: at least a QR code
            // or a hotline is needed.
            if (TextUtils.isEmpty(aftersalesDetail.qrCode) && TextUtils.isEmpty(aftersalesDetail.serviceHotline)) {
                ToastUtils.show("暂无客服信息");
                return;
            }
            BasePopupView basePopupView;
            XPopup.Builder builder = new XPopup.Builder(activityContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            basePopupView = new KefuPopup(activityContext(), this, aftersalesDetail.qrCode, aftersalesDetail.serviceHotline, aftersalesDetail.serviceTime);
            builder.asCustom(basePopupView);
            basePopupView.show();
        }
    }

    /**
     * Shows a success toast and posts a cancel-success event for afterId, which
     * cancelAfterSuccessEventResult in this activity answers with a reload.
     */
    public void notifyCancelSuccess() {
        ToastUtils.show("操作成功");
        CancelAfterSuccessEvent event = new CancelAfterSuccessEvent();
        event.aftersalesId = afterId;
        EventBus.getDefault().post(event);
    }
}

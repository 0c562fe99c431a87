/*
 * Shows one invoice request. The id arrives as an intent extra, and the presenter is asked for the
 * detail on every resume. showInvoiceDetail then fills the fields, the goods list, the status tag
 * and the action buttons from the response. That response is cached in invoiceDetail, which the
 * button handlers, the cancel-popup callback and the customer-service result read later. Buttons
 * either open other screens through Navigator, ask the presenter for more data (return address,
 * Qidian info), or open popups. The presenter's answers come back through showInvoiceDetail,
 * showBackAddress, onCancelSuccess and openCustomerService, and a successful cancel reloads the
 * detail.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.adapter.InvoiceDetailGoodsAdapter;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.InvoiceChangeAddressResponse;
import com.obvator.mall.mvp.model.entity.order.InvoiceDetailResponse;
import com.obvator.mall.mvp.popupwindo.CancelApplyInvoicePopup;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.popupwindo.ShowBackAddressPopup;
import com.obvator.mall.mvp.presenter.ApplyInvoceDetailPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

/**
 * 发票详情
 */
public class ApplyInvoceDetailActivity extends BaseMvpActivity<ApplyInvoceDetailPresenter>
    implements ProgressView, CancelApplyInvoicePopup.OnCancelApplyListener {
    /**
     * The view fields below are assigned by the generated binding class, each by its id, and are
     * null again after unbind.
     */
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_tag)
    AppCompatTextView tv_tag;
    @BindView(R.id.img_zz_type)
    AppCompatImageView img_zz_type;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.layout_btn)
    LinearLayout layout_btn;
    @BindView(R.id.tv_cancel)
    AppCompatButton tv_cancel;
    @BindView(R.id.btn_change)
    AppCompatButton btn_change;
    @BindView(R.id.btn_back_address)
    AppCompatButton btn_back_address;
    @BindView(R.id.btn_lg)
    AppCompatButton btn_lg;
    @BindView(R.id.btn_apply)
    AppCompatButton btn_apply;
    @BindView(R.id.tc_total)
    AppCompatTextView tc_total;
    @BindView(R.id.tv_invoce_title)
    AppCompatTextView tv_invoce_title;
    @BindView(R.id.tc_invoce_creditcode)
    AppCompatTextView tc_invoce_creditcode;
    @BindView(R.id.tc_invoce_registeredaddress)
    AppCompatTextView tc_invoce_registeredaddress;
    @BindView(R.id.tc_invoce_usermobile)
    AppCompatTextView tc_invoce_usermobile;
    @BindView(R.id.tc_invoce_bankname)
    AppCompatTextView tc_invoce_bankname;
    @BindView(R.id.tc_invoce_bankaccount)
    AppCompatTextView tc_invoce_bankaccount;
    @BindView(R.id.rc_invoce_goods)
    RecyclerView rc_invoce_goods;
    @BindView(R.id.ed_note)
    AppCompatTextView ed_note;
    @BindView(R.id.ed_email)
    AppCompatTextView ed_email;
    @BindView(R.id.ed_address)
    AppCompatTextView ed_address;
    @BindView(R.id.ed_mobile)
    AppCompatTextView ed_mobile;
    @BindView(R.id.ed_contacts)
    AppCompatTextView ed_contacts;
    @BindView(R.id.tv_orderno)
    AppCompatTextView tv_orderno;
    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;
    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    @BindView(R.id.lin_p)
    LinearLayout lin_p;
    @BindView(R.id.sr_order)
    NestedScrollView sr_order;
    @BindView(R.id.layout_order_title)
    RelativeLayout layout_order_title;
    @BindView(R.id.tv_kefu)
    AppCompatTextView tv_kefu;
    /**
     * Loading spinner built in initView; showLoading and hideLoading use it, so they must not run
     * before initView.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Invoice id taken from the "invoce_id" extra, where 0 means the extra was absent; every
     * presenter call and navigation below passes it on.
     */
    private Integer invoceId;
    /**
     * Last response given to showInvoiceDetail, null until the first load arrives; the apply
     * button, onConfirm and openCustomerService read it without a null check.
     */
    private InvoiceDetailResponse invoiceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so after another page finishes, the
        // status and buttons are rebuilt from fresh data.
        presenter.loadInvoiceDetail(invoceId);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_apply_invoce_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is missing, which is treated as an invalid
        // invoice.
        invoceId = intent.getIntExtra("invoce_id", 0);
        if (invoceId == 0) {
            ToastUtils.show("发票信息错误");
            return;
        }
        intent.getBooleanExtra("is_order_to", false);

    }

    /**
     * Each show* helper sets all five buttons explicitly, so moving from one status to another
     * never leaves a button from the previous layout visible.
     */
    private void showChangeButtonOnly() {
        layout_btn.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
        btn_change.setVisibility(View.VISIBLE);
        btn_back_address.setVisibility(View.GONE);
        btn_lg.setVisibility(View.GONE);
        btn_apply.setVisibility(View.GONE);
    }

    private void showBackAddressAndLogisticsButtons() {
        layout_btn.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
        btn_change.setVisibility(View.GONE);
        btn_back_address.setVisibility(View.VISIBLE);
        btn_lg.setVisibility(View.VISIBLE);
        btn_apply.setVisibility(View.GONE);
    }

    private void showBackAddressButton() {
        layout_btn.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
        btn_change.setVisibility(View.GONE);
        btn_back_address.setVisibility(View.VISIBLE);
        btn_lg.setVisibility(View.GONE);
        btn_apply.setVisibility(View.GONE);
    }

    private void showChangeAndLogisticsButtons() {
        layout_btn.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
        btn_change.setVisibility(View.VISIBLE);
        btn_back_address.setVisibility(View.GONE);
        btn_lg.setVisibility(View.VISIBLE);
        btn_apply.setVisibility(View.GONE);
    }

    private void showCancelButton() {
        layout_btn.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.VISIBLE);
        btn_change.setVisibility(View.GONE);
        btn_back_address.setVisibility(View.GONE);
        btn_lg.setVisibility(View.GONE);
        btn_apply.setVisibility(View.GONE);
    }

    /**
     * Only the container is hidden; the child visibilities stay as the last helper left them and
     * apply again once a helper shows the row.
     */
    private void hideButtons() {
        layout_btn.setVisibility(View.GONE);

    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // The spacer tv_view is sized to the status bar, and layout_main is padded by the status
        // bar plus 44dp; with a 24px status bar at 3x density, 44dp is 132px, so the top padding
        // is 156px.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tv_view.setLayoutParams(layoutParams);
        layout_main.setPadding(0, statusBarHeight + ScreenUtils.dp2px(getContext(), 44), 0, 0);
        // Starts with dark status-bar text; the scroll listener switches it as the page moves.
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.colorNavigationBar)
            .init();


        // Non-cancelable, so back cannot close it while a request runs; only hideLoading dismisses
        // it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener((v) -> {
            finish();
        });
        tv_toolbar_title.setText("发票信息");
        // The toolbar fades in over the first 100px of scrolling
        sr_order.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Within the first 100px the alpha is scrollY / 3, giving 0 to 33 of 255, e.g. scrollY
            // 60 gives 20; mutate() keeps the alpha change from reaching other views that share
            // the drawable's state.
            if (scrollY >= 0 && scrollY < 100) {
                Drawable background = layout_order_title.getBackground();
                background = background.mutate();
                background.setAlpha(scrollY / 3);

                Drawable background1 = tv_view.getBackground();
                background1 = background1.mutate();
                background1.setAlpha(scrollY / 3);
                // The colour is reset to opaque first so withAlpha always works from the same base
                // colour.
                tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(scrollY / 3));

                img_toolbar_left.setImageResource(R.mipmap.ic_back_round);


                // Light status-bar text is used while the header is still mostly transparent.
                ImmersionBar.with(ApplyInvoceDetailActivity.this).statusBarDarkFont(false).init();
            } else {
                // From 100px on, both backgrounds become opaque white, the dark back icon is used,
                // and dark status-bar text is requested only where ImmersionBar reports support
                // for it.
                Drawable background1 = tv_view.getBackground();
                background1 = background1.mutate();
                background1.setAlpha(255);

                tv_view.setBackgroundColor(Color.parseColor("#ffffff"));


                Drawable background = layout_order_title.getBackground();
                background = background.mutate();
                background.setAlpha(255);
                layout_order_title.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(255));

                img_toolbar_left.setImageResource(R.drawable.back_dark);
                if (ImmersionBar.isSupportStatusBarDarkFont()) {
                    ImmersionBar.with(ApplyInvoceDetailActivity.this).statusBarDarkFont(true).init();
                }

            }

        });
        // The popup reports the user's confirmation back through onConfirm on this activity.
        tv_cancel.setOnClickListener((v) -> {

            //取消申请
            CancelApplyInvoicePopup cancelApplyInvoicePopup = new CancelApplyInvoicePopup(getContext(), invoceId);
            cancelApplyInvoicePopup.setCancelApply(this);

            // asCustom attaches the builder's drag and focus settings to the popup before it is
            // shown.
            XPopup.Builder builder5 = new XPopup.Builder(this);
            builder5.enableDrag(true)
                .isRequestFocus(true);
            builder5.asCustom(cancelApplyInvoicePopup);
            cancelApplyInvoicePopup.show();
        });
        btn_change.setOnClickListener((v) -> {
            //打开换开页面
            Navigator.openChangeInvoce(getContext(), invoceId);
        });
        // The presenter's answer arrives in showBackAddress.
        btn_back_address.setOnClickListener(view -> {
            //查看退票地址

            presenter.loadChangeAddress(invoceId);
        });
        btn_lg.setOnClickListener(view -> {
            Navigator.openInvoiceExpressDetail(getContext(), invoceId);
        });
        // Reads invoiceDetail.orderNo, so it depends on a detail having been loaded.
        btn_apply.setOnClickListener(view -> {
            //申请开票
            Navigator.openApplyInvoce(getContext(), invoiceDetail.orderNo);
        });

        tv_kefu.setOnClickListener(view -> {
            //联系客服
            if (invoiceDetail == null) {
                return;
            }
            // Shops with Qidian have their link fetched by the presenter and handled in
            // openCustomerService. Otherwise the first product's QR code, hotline and hours are
            // shown in a popup, or a toast when both QR code and hotline are empty.
            if (invoiceDetail.hasQidian) {
                presenter.loadQidianInfo(invoiceDetail.shopId, invoiceDetail.orderId, 2);
            } else {
                if (TextUtils.isEmpty(invoiceDetail.productList.get(0).qrCode) && TextUtils.isEmpty(invoiceDetail.productList.get(0).serviceHotline)) {
                    ToastUtils.show("暂无客服信息");
                    return;
                }
                XPopup.Builder builder5 = new XPopup.Builder(getContext());
                builder5.enableDrag(true)
                    .isRequestFocus(true);
                KefuPopup popup = new KefuPopup(getContext(), this, invoiceDetail.productList.get(0).qrCode, invoiceDetail.productList.get(0).serviceHotline, invoiceDetail.productList.get(0).serviceTime);
                builder5.asCustom(popup);
                popup.show();
            }
        });
    }

    @Override
    public ApplyInvoceDetailPresenter createPresenter() {
        return new ApplyInvoceDetailPresenter(this);
    }

    /**
     * Returns the activity itself, used as the Context for popups and Navigator calls.
     */
    public Context getContext() {
        return this;
    }


    /**
     * The message argument is ignored; the dialog always shows the text set in initView.
     */
    public void showLoading(String s) {
        loadingDialog.show();

    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Entry point for the presenter's detail result; a null response leaves the screen and the
     * cached detail unchanged.
     */
    public void showInvoiceDetail(InvoiceDetailResponse invoceDetailResponse) {
        if (invoceDetailResponse == null) {
            ToastUtils.show("获取发票信息错误");
            return;
        }
        this.invoiceDetail = invoceDetailResponse;
        tv_invoce_title.setText(invoceDetailResponse.title);
        ed_contacts.setText(invoceDetailResponse.contacts);
        ed_mobile.setText(invoceDetailResponse.mobile);


        // The address is blank when provinceId is empty; otherwise province, city, optional area
        // and street are joined without separators, e.g. "A" + "B" + "" + "C" gives "ABC".
        ed_address.setText(TextUtils.isEmpty(invoceDetailResponse.provinceId) ? "" : invoceDetailResponse.provinceName + invoceDetailResponse.cityName +
            (TextUtils.isEmpty(invoceDetailResponse.areaName) ? "" : invoceDetailResponse.areaName) + invoceDetailResponse.address);
        ed_email.setText(invoceDetailResponse.email);
        ed_note.setText(invoceDetailResponse.note);
        tv_orderno.setText(invoceDetailResponse.orderNo);
        // The list scrolls with the outer NestedScrollView rather than on its own, and a new
        // adapter is built on every load, replacing the previous list.
        rc_invoce_goods.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_invoce_goods,
            new LinearLayoutManager(getContext()));
        InvoiceDetailGoodsAdapter adapter = new InvoiceDetailGoodsAdapter(invoceDetailResponse.productList);
        rc_invoce_goods.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tc_total.setText(invoceDetailResponse.totalAmount);


        // ztStatus picks the tag text, icon, header image and buttons. -4 to -1 show no buttons; 0
        // and 3 show cancel; 1 shows change only; 2 shows change and logistics; 4 shows return
        // address only; 5 and 6 show return address and logistics. Any other value matches no
        // case, so tag, image and buttons keep what they showed before.
        switch (invoceDetailResponse.ztStatus) {
            case -4:
            case -3:
            case -2:
            case -1:
                tv_tag.setText("已取消");
                tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.invoice_tag_cancelled,0,0,0
                );
                img_bg.setImageResource(R.mipmap.status_bg_closed);
                hideButtons();
                break;
            case 0:
                tv_tag.setText("审核中");
                tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.invoice_tag_pending,0,0,0
                );
                img_bg.setImageResource(R.mipmap.status_bg_pending);
                showCancelButton();
                break;
            case 1:
                tv_tag.setText("已开票,待邮寄");
                tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.invoice_tag_pending,0,0,0
                );
                img_bg.setImageResource(R.mipmap.status_bg_shipping);
                showChangeButtonOnly();
                break;
            case 2://已开票已寄送
                tv_tag.setText("已开票已寄送");
                tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.invoice_tag_sent,0,0,0
                );
                img_bg.setImageResource(R.mipmap.status_bg_done);
                showChangeAndLogisticsButtons();
                break;
            case 3:
                tv_tag.setText("换开中,待审核");
                tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.invoice_tag_pending,0,0,0
                );
                img_bg.setImageResource(R.mipmap.status_bg_pending);
                showCancelButton();
                break;
            case 4:
                tv_tag.setText("换开中,待邮寄");
                tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.invoice_tag_pending,0,0,0
                );
                img_bg.setImageResource(R.mipmap.status_bg_shipping);
                showBackAddressButton();
                break;
            case 5:
                tv_tag.setText("已换开，已寄送");
                tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.invoice_tag_sent,0,0,0
                );
                img_bg.setImageResource(R.mipmap.status_bg_done);
                showBackAddressAndLogisticsButtons();
                break;
            case 6://已换开
                tv_tag.setText("已换开");
                tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.invoice_tag_sent,0,0,0
                );
                img_bg.setImageResource(R.mipmap.status_bg_done);
                showBackAddressAndLogisticsButtons();
                break;
        }
        // invoiceType 1 hides lin_p, and every other type shows it and fills the company fields;
        // in both branches a status from -4 to -1 selects the void variant of the type icon.
        if (invoceDetailResponse.invoiceType == 1) {//增值税
            lin_p.setVisibility(View.GONE);
            if (invoceDetailResponse.ztStatus == -1 || invoceDetailResponse.ztStatus == -2
                || invoceDetailResponse.ztStatus == -3 || invoceDetailResponse.ztStatus == -4) {
                img_zz_type.setImageResource(R.mipmap.ic_invoice_vat_void);
            } else {
                img_zz_type.setImageResource(R.mipmap.ic_invoice_vat);
            }

        } else {//增值税专用
            lin_p.setVisibility(View.VISIBLE);
            tc_invoce_creditcode.setText(invoceDetailResponse.creditCode);
            tc_invoce_registeredaddress.setText(invoceDetailResponse.registeredAddress);
            tc_invoce_usermobile.setText(invoceDetailResponse.userMobile);
            tc_invoce_bankname.setText(invoceDetailResponse.bankName);
            tc_invoce_bankaccount.setText(invoceDetailResponse.bankAccount);
            if (invoceDetailResponse.ztStatus == -1 || invoceDetailResponse.ztStatus == -2
                || invoceDetailResponse.ztStatus == -3 || invoceDetailResponse.ztStatus == -4) {
                img_zz_type.setImageResource(R.mipmap.ic_invoice_normal_void);
            } else {
                img_zz_type.setImageResource(R.mipmap.ic_invoice_normal);
            }
        }

    }


    @Override
    public void onConfirm(Integer id) {
        //取消换开、取消申请
        switch (invoiceDetail.ztStatus) {
            case 0:
                presenter.cancelApply(invoceId);
                break;
            case 3:
                presenter.cancelChange(invoceId);
                break;
            default: {
                presenter.loadInvoiceDetail(invoceId);
                return;
            }
        }

    }

    /**
     * Reloading redraws the tag and buttons for the new status.
     */
    public void onCancelSuccess() {
        ToastUtils.show("取消成功");
        presenter.loadInvoiceDetail(invoceId);
    }

    /**
     * A null response shows a toast instead of the popup.
     */
    public void showBackAddress(InvoiceChangeAddressResponse invoiceChangeAddressResponse) {
        if (invoiceChangeAddressResponse == null) {
            ToastUtils.show("暂无信息");
            return;
        }
        XPopup.Builder builder5 = new XPopup.Builder(this);
        builder5.enableDrag(true)
            .isRequestFocus(true);
        ShowBackAddressPopup popup = new ShowBackAddressPopup(getContext(), invoiceChangeAddressResponse);
        builder5.asCustom(popup);
        popup.show();
    }

    /**
     * A Qidian URL is opened only when it starts with the fixed https prefix checked here, and
     * that path reads invoiceDetail for the shop id and name. Otherwise the hotline is dialed with
     * hyphens removed, so "12-34" becomes "1234". With neither, a toast is shown.
     */
    public void openCustomerService(QidianInfoResponse qidianInfoResponse) {
        if (qidianInfoResponse != null && !TextUtils.isEmpty(qidianInfoResponse.url) && qidianInfoResponse.url.startsWith("https://wpa1.qq.com")) {
            Navigator.openQdWeb(getContext(), qidianInfoResponse.url, invoiceDetail.shopId,
                invoiceDetail.shopName);
        } else {
            if (qidianInfoResponse != null && !TextUtils.isEmpty(qidianInfoResponse.serviceHotline)) {
                Navigator.callPhoneWithPermission(this,
                    qidianInfoResponse.serviceHotline.replaceAll("-", ""));
            } else {
                ToastUtils.show("暂无客服");
            }
        }
    }

}

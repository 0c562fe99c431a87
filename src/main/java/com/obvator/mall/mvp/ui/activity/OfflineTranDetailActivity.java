/*
 * Shows the details of one offline transaction record. initData reads a record id from the intent,
 * turns away a missing or zero id, and asks the presenter to load that record. showDetail takes
 * the loaded response, fills the text views and the product list, and keeps the response in
 * tranDetail so the voucher button can show its payment voucher. The voucher opens in a popup kept
 * in photoPopup, and any PopupDismissEvent closes it. showLoading and hideLoading use the dialog
 * built in initView, so initView must run before either is called.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.TranRecordGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyOfflineTranDetailResponse;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.popupwindo.PhotoVideoPopup;
import com.obvator.mall.mvp.presenter.OfflineTranDetailPresenter;
import com.obvator.mall.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * @Description 线下交易明细
 *
 */
public class OfflineTranDetailActivity extends BaseEventActivity<OfflineTranDetailPresenter> implements ProgressView {
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;
    @BindView(R.id.tv_trandno)
    AppCompatTextView tv_trandno;
    @BindView(R.id.tv_inout)
    AppCompatTextView tv_inout;
    /**
     * Shows the label of the time row; showDetail changes its text only for a cancelled record
     * (status -1).
     */
    @BindView(R.id.tv_tag)
    AppCompatTextView tv_tag;
    /**
     * Holds the cancel time for a cancelled record and the pay time otherwise, to match the label
     * in tv_tag.
     */
    @BindView(R.id.tv_trandtime)
    AppCompatTextView tv_trandtime;
    @BindView(R.id.tv_receive_company)
    AppCompatTextView tv_receive_company;
    @BindView(R.id.tv_receive_ac)
    AppCompatTextView tv_receive_ac;
    @BindView(R.id.tv_receive_mo)
    AppCompatTextView tv_receive_mo;
    @BindView(R.id.tv_orderno)
    AppCompatTextView tv_orderno;
    @BindView(R.id.tv_createtime)
    AppCompatTextView tv_createtime;

    /**
     * Product list for the record; it is hidden when the response has no products.
     */
    @BindView(R.id.rc_pro)
    RecyclerView rc_pro;

    /**
     * Created in initView and null before that, so loading calls made before initView would fail.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Null until showDetail accepts a response; the voucher button checks this before reading
     * paymentVoucher.
     */
    private CompanyOfflineTranDetailResponse tranDetail;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorSingleBg).init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so the user cannot dismiss the loading dialog while a request is still
        // running.
        loadingDialog.setCancelable(false);
        tv_toolbar_title.setText("明细详情");
        img_toolbar_left.setOnClickListener(view -> finish());
        // The voucher opens only once a detail has loaded and it has a non-empty paymentVoucher;
        // otherwise a toast says no voucher has been uploaded yet.
        btn_sure.setOnClickListener(v -> {
            if (tranDetail != null && !TextUtils.isEmpty(tranDetail.paymentVoucher)) {
                List<String> imageList = new ArrayList();
                imageList.clear();
                imageList.add(tranDetail.paymentVoucher);
                // Stored in the field so the event subscriber can dismiss this popup later.
                photoPopup = new PhotoVideoPopup(getContext(), getSupportFragmentManager(), imageList, 1);
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                // The builder sets drag and focus behaviour and attaches the popup; show is then
                // called on the popup itself.
                popupBuilder.enableDrag(true).isRequestFocus(true).asCustom(photoPopup);
                photoPopup.show();
            } else ToastUtils.show("暂未上传凭证");
        });
    }
    /**
     * Holds the most recently opened voucher popup; each tap on the button replaces it.
     */
    private PhotoVideoPopup photoPopup;

    /**
     * Event bus handler; the null check covers an event that arrives before the voucher has ever
     * been opened.
     */
    @Subscriber
    public void onPopupDismissEvent(PopupDismissEvent event) {
        if (photoPopup != null)
            photoPopup.dismiss();
    }

    /**
     * The msg argument is ignored; the dialog always shows the fixed text set in initView.
     */
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getIntExtra returns 0 when the extra is missing, and 0 is treated as invalid, so a valid
        // record id must be nonzero.
        int recordId = getIntent().getIntExtra("record_data", 0);
        if (recordId == 0) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        presenter.loadOfflineTranDetail(recordId);
    }

    @Override
    public OfflineTranDetailPresenter createPresenter() {
        return new OfflineTranDetailPresenter(this);
    }

    /**
     * A null response shows an error toast and closes the screen, so the views are never left half
     * filled.
     */
    public void showDetail(CompanyOfflineTranDetailResponse tranDetail) {
        if (tranDetail == null) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        this.tranDetail = tranDetail;
        // The sign follows financeType: a null value shows the amount with no sign and "-" as
        // direction, 1 adds "+" and "收入", and any other value, such as 2, adds "-" and "支出".
        if (tranDetail.financeType == null) {
            tv_money.setText(PhoneUtils.formatMoney(tranDetail.amount));
            tv_inout.setText("-");
        } else if (tranDetail.financeType == 1) {
            tv_money.setText("+" + PhoneUtils.formatMoney(tranDetail.amount));
            tv_inout.setText("收入");
        } else {
            tv_money.setText("-" + PhoneUtils.formatMoney(tranDetail.amount));
            tv_inout.setText("支出");
        }
        // Any status other than -1, 1, 2 or 3 leaves tv_status with the text it already had.
        switch (tranDetail.status) {
            case -1:
                tv_status.setText("取消");
                tv_tag.setText("取消时间");
                break;
            case 1:
                tv_status.setText("待支付");
                break;
            case 2:
                tv_status.setText("待确认");
                break;
            case 3:
                tv_status.setText("交易完成");
                break;
            default:
                break;
        }
        tv_trandno.setText(tranDetail.tranNo);
        if (tranDetail.status == -1)
            tv_trandtime.setText(tranDetail.cancelTime);
        else
            tv_trandtime.setText(tranDetail.payTime);
        tv_createtime.setText(tranDetail.createTime);
        tv_orderno.setText(tranDetail.orderNo);
        tv_receive_company.setText(tranDetail.receiveType);
        // The receiving account number and the company name are joined with "|" in a single view.
        tv_receive_ac.setText(tranDetail.receiveAccNo + "|" + tranDetail.receiveCompanyName);
        tv_receive_mo.setText(PhoneUtils.formatMoney(tranDetail.amount));
        List<OrderProductResponse> productList = tranDetail.productList;
        // A null or empty product list hides the RecyclerView instead of attaching an empty
        // adapter.
        if (productList == null || productList.isEmpty()) rc_pro.setVisibility(View.GONE);
        else {
            TranRecordGoodsAdapter adapter = new TranRecordGoodsAdapter(tranDetail.productList);
            // Tapping a product opens its detail page by productId.
            adapter.setOnItemClickListener((view, viewType, data, position) ->
                    Navigator.openProductDetail(getContext(), data.productId, false));
            // Nested scrolling is turned off so the list does not take part in scrolling with its
            // parent.
            rc_pro.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_pro, new LinearLayoutManager(getContext()));
            rc_pro.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_offline_tran_detail;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Returns the activity itself, which the toasts, popups and navigation calls use as their
     * context.
     */
    public Context getContext() {
        return OfflineTranDetailActivity.this;
    }

}

/*
 * Shows the detail of one refund or account transaction. initData reads a record id from the
 * launching intent and passes it to the presenter. showRefundDetail takes the loaded response and
 * fills the bound views: the signed amount, the status timeline, the download code, the receive
 * and pay parties, the order or service number, and the product list. initView must run before
 * showLoading or hideLoading because it builds the shared progress dialog. Several labels are
 * written twice, and the later write in showRefundDetail wins.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.TranRecordGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyRefundTranDetailResponse;
import com.obvator.mall.mvp.popupwindo.RechangeReceiptPopup;
import com.obvator.mall.mvp.presenter.RefundTranDetailPresenter;
import com.obvator.mall.widget.list.BaseAdapter;

import java.util.List;

public class RefundTranDetailActivity extends LoadingMvpActivity<RefundTranDetailPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;
    @BindView(R.id.tv_trandno)
    AppCompatTextView tv_trandno;
    @BindView(R.id.tv_inout)
    AppCompatTextView tv_inout;
    @BindView(R.id.tv_trandtime)
    AppCompatTextView tv_trandtime;
    @BindView(R.id.tv_dowmcode)
    AppCompatTextView tv_dowmcode;

    @BindView(R.id.tv_receive_company)
    AppCompatTextView tv_receive_company;
    @BindView(R.id.tv_receive_ac)
    AppCompatTextView tv_receive_ac;
    @BindView(R.id.tv_receive_mo)
    AppCompatTextView tv_receive_mo;

    @BindView(R.id.tv_pay_company)
    AppCompatTextView tv_pay_company;
    @BindView(R.id.tv_pay_ac)
    AppCompatTextView tv_pay_ac;
    @BindView(R.id.tv_pay_mo)
    AppCompatTextView tv_pay_mo;

    @BindView(R.id.tv_orderno)
    AppCompatTextView tv_orderno;
    @BindView(R.id.tv_createtime)
    AppCompatTextView tv_createtime;
    @BindView(R.id.tv_cr_tag)
    AppCompatTextView tv_cr_tag;

    @BindView(R.id.tv_tag)
    AppCompatTextView tv_tag;

    @BindView(R.id.rc_pro)
    RecyclerView rc_pro;

    /**
     * Built in initView. showLoading and hideLoading use it, so they must not run before initView.
     */
    private QMUITipDialog progressDialog;

   @BindView(R.id.btn_sure)
   AppCompatButton btn_sure;
   @BindView(R.id.layout_code)
    LinearLayout layout_code;
   @BindView(R.id.layout_p)
    LinearLayout layout_p;
   @BindView(R.id.layout_r)
    LinearLayout layout_r;
   @BindView(R.id.layout_receive)
    QMUIRoundLinearLayout layout_receive;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_refundtrandetail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        // The dialog is built once here and reused by every showLoading call. Because it is not
        // cancelable, the back key cannot close it, and it stays until hideLoading dismisses it.
        QMUITipDialog.Builder builder=new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog=builder.create();
        progressDialog.setCancelable(false);
        tv_toolbar_title.setText("明细详情");
        img_toolbar_left.setOnClickListener(v -> finish());
        // Each tap creates a new RechangeReceiptPopup through an XPopup builder with drag enabled
        // and shows it. showRefundDetail hides the button whenever the download code row is hidden
        // or the code is still pending.
        btn_sure.setOnClickListener(v -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            BasePopupView popupView = new RechangeReceiptPopup(getContext());
            popupBuilder.asCustom(popupView);
            popupView.show();
        });
    }

    /**
     * The message is ignored. The dialog always shows the fixed tip word set in initView.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public RefundTranDetailPresenter createPresenter() {
        return new RefundTranDetailPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getIntExtra falls back to 0 when the extra is missing, so a missing id and an explicit 0
        // both show the error toast and close the screen. Only a nonzero id reaches the presenter.
        int id = getIntent().getIntExtra("record_data",0);
        if(id==0){
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        presenter.loadRefundTranDetail(id);
    }

    public void showRefundDetail(CompanyRefundTranDetailResponse data){
        // A null response shows a toast and closes the screen before any view is touched.
        if(data==null){
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        // A null financeType shows the amount unsigned with "-" as direction. A value of 1
        // prefixes "+" and any other value prefixes "-". For example, formatMoney output "12.50"
        // becomes "+12.50" for 1 and "-12.50" for 2.
        if(data.financeType==null){
            tv_money.setText(PhoneUtils.formatMoney(data.amount));
            tv_inout.setText("-");
        }else if(data.financeType==1) {
            tv_money.setText("+" + PhoneUtils.formatMoney(data.amount));
            tv_inout.setText("收入");
        }else {
            tv_money.setText("-" + PhoneUtils.formatMoney(data.amount));
            tv_inout.setText("支出");
        }
        // Only statuses -1, 1, 2 and 3 are handled. Any other value leaves the status, both time
        // labels and their texts as the layout defines them. The tv_cr_tag label set here is
        // overwritten later by the serviceNo check.
        switch (data.status){
            case -1:
                tv_status.setText("取消");
                tv_cr_tag.setText("创建时间");
                tv_createtime.setText(data.createTime);
                tv_tag.setText("取消时间");
                tv_trandtime.setText(data.cancelTime);
                tv_trandtime.setTextColor(Color.parseColor("#3C3E40"));
                break;
            case 1:
                tv_status.setText("退款申请");
                tv_cr_tag.setText("申请时间");
                tv_createtime.setText(data.createTime);
                tv_tag.setText("退款进度");
                tv_trandtime.setText("退款申请  "+data.createTime);
                tv_trandtime.setTextColor(Color.parseColor("#17A1E6"));
                break;
            case 2:
                tv_status.setText("待确认");
                tv_cr_tag.setText("申请时间");
                tv_createtime.setText(data.createTime);
                tv_tag.setText("退款进度");
                // The handling step is appended only when handleTime is non-empty. With createTime
                // A and handleTime B, the text is the apply line followed by a second line ending
                // in B. With an empty handleTime, only the apply line remains.
                String trandTime = "退款申请  " + data.createTime;
                if(!TextUtils.isEmpty(data.handleTime)) {trandTime += "\n商家处理中  " + data.handleTime; }
                tv_trandtime.setText(trandTime);
                tv_trandtime.setTextColor(Color.parseColor("#17A1E6"));
                break;
            case 3:
                tv_status.setText("交易完成");
                tv_cr_tag.setText("申请时间");
                tv_createtime.setText(data.createTime);
                tv_tag.setText("退款进度");
                // Completed records always join three lines: apply, handling and credit, each
                // followed by its own time field.
                tv_trandtime.setText("退款申请  " + data.createTime +
                        "\n商家处理中  " + data.handleTime +
                        "\n退款入账  " + data.finishTime);
                tv_trandtime.setTextColor(Color.parseColor("#17A1E6"));
                break;
        }
        // The download code row and the button stay only when payType equals the literal here and
        // status is not -1. In that case an empty verifyCode shows a pending text and hides the
        // button, while a present code is shown and the button is left as laid out.
        if("余额".equals(data.payType)) {
            if(data.status==-1){
                layout_code.setVisibility(View.GONE);
                btn_sure.setVisibility(View.GONE);
            }else {
                if (TextUtils.isEmpty(data.verifyCode)) {
                    tv_dowmcode.setText("下载码生成中");
                    btn_sure.setVisibility(View.GONE);
                } else {
                    tv_dowmcode.setText(data.verifyCode);
                }
            }
        }else {
            layout_code.setVisibility(View.GONE);
            btn_sure.setVisibility(View.GONE);
        }
        tv_trandno.setText(data.tranNo);
        tv_orderno.setText(data.serviceNo);
        // The receive and pay account rows are shown only when their account numbers are
        // non-empty.
        if(TextUtils.isEmpty(data.receiveAccNo)){
            layout_r.setVisibility(View.GONE);
        }else {
            layout_r.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(data.payAccNo)){
            layout_p.setVisibility(View.GONE);
        }else {
            layout_p.setVisibility(View.VISIBLE);
        }
        // With no receiving company name, the receive card is hidden. It is shown again for
        // orderPayType 4 through 8, with the receive type and amount but without the account line.
        // With a name, the card's visibility is left unchanged and all three lines are filled. The
        // account line is the number and the name joined by a bar, for example 123|ABC.
        if(TextUtils.isEmpty(data.receiveCompanyName)){
            layout_receive.setVisibility(View.GONE);
            if(data.orderPayType.intValue()==4||
                    data.orderPayType.intValue()==5||
                    data.orderPayType.intValue()==6||
                    data.orderPayType.intValue()==7||
                    data.orderPayType.intValue()==8){
                layout_receive.setVisibility(View.VISIBLE);
                tv_receive_company.setText(data.receiveType);
                tv_receive_ac.setVisibility(View.GONE);
                tv_receive_mo.setText(PhoneUtils.formatMoney(data.amount));
            }
        }else {
            tv_receive_company.setText(data.receiveType);
            tv_receive_ac.setText(data.receiveAccNo + "|" + data.receiveCompanyName);
            tv_receive_mo.setText(PhoneUtils.formatMoney(data.amount));
        }

        // The pay card is filled on every call, using the same bar-joined format and the same
        // formatted amount as the receive card.
        tv_pay_company.setText(data.payType);
        tv_pay_ac.setText(data.payAccNo + "|" + data.payCompanyName);
        tv_pay_mo.setText(PhoneUtils.formatMoney(data.amount));
        // This check overrides both tv_cr_tag from the status switch and tv_orderno from above. An
        // empty serviceNo labels the record by its orderNo with a creation label; otherwise it is
        // labelled by serviceNo with an application label.
        if(TextUtils.isEmpty(data.serviceNo)){
            tv_cr_tag.setText("创建时间");
            tv_title.setText("订单编号");
            tv_orderno.setText(data.orderNo);
        }else {
            tv_cr_tag.setText("申请时间");
            tv_title.setText("服务单编号");
            tv_orderno.setText(data.serviceNo);
        }
        List<OrderProductResponse> productList=data.productList;
        // A null or empty product list hides the list. Otherwise a fresh adapter is attached on
        // each call, and tapping a row opens that product's detail by its productId, with false as
        // the last argument.
        if(productList==null||productList.isEmpty()) {
            rc_pro.setVisibility(View.GONE);
        }else {
            TranRecordGoodsAdapter  adapter=new TranRecordGoodsAdapter(data.productList);
            adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<OrderProductResponse>) (v, position, data1, adapter1) ->
                    Navigator.openProductDetail(getContext(),data1.productId, false));
            rc_pro.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_pro, new LinearLayoutManager(getContext()));
            rc_pro.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Returns the activity itself. The popup builder, the popup, the item click handler and the
     * layout manager all use it as their Context.
     */
    public Context getContext(){
        return this;
    }
}

/*
 * Shows one transaction's detail. initData reads an int id from the "record_data" extra and asks
 * WxTranDetailPresenter to load it. showTranDetail fills in the amount, direction, status,
 * numbers, times, parties and product list from a CompanyWxPayTranDetailResponse. showLoading and
 * hideLoading toggle a non-cancelable tip dialog that initView builds, so initView must run before
 * either one is used.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.TranRecordGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyWxPayTranDetailResponse;
import com.obvator.mall.mvp.presenter.WxTranDetailPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

import java.util.List;

/**
 *  交易明细详情
 */
public class WxTranDetailActivity extends LoadingMvpActivity<WxTranDetailPresenter> implements ProgressView {

    /**
     * 加载对话框
     */
    private QMUITipDialog loadingDialog;


    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    /**
     * 标题
     */
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    /**
     * 金额
     */
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    /**
     * 交易状态
     */
    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;

    @BindView(R.id.tv_trandno)
    AppCompatTextView tv_trandno;

    @BindView(R.id.tv_inout)
    AppCompatTextView tv_inout;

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

    @BindView(R.id.rc_pro)
    RecyclerView rc_pro;

    @BindView(R.id.tv_tag)
    AppCompatTextView tv_tag;

    @BindView(R.id.tv_pay_mo)
    AppCompatTextView tv_pay_mo;
    @BindView(R.id.tv_pay_company)
    AppCompatTextView tv_pay_company;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wx_tran_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 0 is both the default for a missing extra and a rejected value, so an absent or zero id
        // closes the page with a toast.
        int numberExtra = getIntent().getIntExtra("record_data", 0);

        if(numberExtra==0){
            ToastUtils.show("数据错误");
            finish();
            return;
        }


        presenter.loadTranDetail(numberExtra);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // initView creates loadingDialog; showLoading and hideLoading assume it has already run.
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        tv_toolbar_title.setText("明细详情");

        // The toolbar's left icon simply closes the page.
        img_toolbar_left.setOnClickListener(v->{
            finish();
        });
    }





    /**
     * The message is ignored; the dialog always shows its fixed tip text.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public WxTranDetailPresenter createPresenter() {
        return new WxTranDetailPresenter(this);
    }

    /**
     * Returns the activity itself, which the adapter setup and Navigator calls below use as their
     * Context.
     */
    public Context getContext() {
        return this;
    }


    public void showTranDetail(CompanyWxPayTranDetailResponse companyWxPayTranDetailResponse){

        // A null response is handled like a bad id: toast, then close.
        if(companyWxPayTranDetailResponse ==null){
            ToastUtils.show("数据错误");
            finish();
            return;
        }


        // Sign and direction come from financeType. null gives an unsigned amount and "-". 1 gives
        // "+" and 收入. Any other value gives "-" and 支出, so financeType 2 shows "-" in front of
        // formatMoney's text.
        if(companyWxPayTranDetailResponse.financeType ==null){
            tv_money.setText(PhoneUtils.formatMoney(companyWxPayTranDetailResponse.amount));
            tv_inout.setText("-");
        }else{
            if(companyWxPayTranDetailResponse.financeType ==1){
                tv_money.setText("+"+PhoneUtils.formatMoney(companyWxPayTranDetailResponse.amount));
                tv_inout.setText("收入");
            }else{
                tv_money.setText("-"+PhoneUtils.formatMoney(companyWxPayTranDetailResponse.amount));
                tv_inout.setText("支出");
            }
        }

        // Status -1 means cancelled and also relabels the time row as cancel time. Codes 1, 2 and
        // 3 map to their labels, and any other value leaves tv_status as it was.
        switch (companyWxPayTranDetailResponse.status){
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
        }

        tv_trandno.setText(companyWxPayTranDetailResponse.tranNo);

        // The time shown follows the status: cancelTime for -1, payTime for every other status.
        if(companyWxPayTranDetailResponse.status==-1){
            tv_trandtime.setText(companyWxPayTranDetailResponse.cancelTime);

        }else{
            tv_trandtime.setText(companyWxPayTranDetailResponse.payTime);
        }



        tv_createtime.setText(companyWxPayTranDetailResponse.createTime);

        tv_orderno.setText(companyWxPayTranDetailResponse.orderNo);

        tv_receive_company.setText(companyWxPayTranDetailResponse.receiver);

        tv_pay_company.setText(companyWxPayTranDetailResponse.payer);

        // The receive row and the pay row both show the same unsigned amount.
        tv_receive_mo.setText(PhoneUtils.formatMoney(companyWxPayTranDetailResponse.amount));



        tv_pay_mo.setText(PhoneUtils.formatMoney(companyWxPayTranDetailResponse.amount));

        List<OrderProductResponse> orderProductResponse = companyWxPayTranDetailResponse.productList;
        // A null or empty product list hides the RecyclerView entirely.
        if (orderProductResponse==null || orderProductResponse.isEmpty()){
            rc_pro.setVisibility(View.GONE);

        }else{

            final TranRecordGoodsAdapter orderDetailGoodsAdapter = new TranRecordGoodsAdapter(companyWxPayTranDetailResponse.productList);
            // Tapping a product opens its detail page by productId.
            orderDetailGoodsAdapter.setOnItemClickListener((view, viewType,data, position) -> {
                Navigator.openProductDetail(getContext(), data.productId, false);
            });
            // Nested scrolling is turned off so the list does not take nested-scroll gestures for
            // itself.
            rc_pro.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_pro, new LinearLayoutManager(getContext()));

            rc_pro.setAdapter(orderDetailGoodsAdapter);
            orderDetailGoodsAdapter.notifyDataSetChanged();
        }





    }
}

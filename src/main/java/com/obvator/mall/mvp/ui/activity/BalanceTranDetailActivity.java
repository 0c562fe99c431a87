/*
 * Shows one balance transaction. initData reads the record id from the launching intent and asks
 * the presenter to load it, and showDetail writes a CompanyBalanceTranDetailResponse into the
 * bound views. initView sets up the status bar, the back arrow, the receipt button and a
 * non-cancelable loading dialog that showLoading and hideLoading show and dismiss. The view fields
 * are filled by the matching ViewBinding class, and its unbind nulls them again.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.TranRecordGoodsAdapter;
import com.obvator.mall.mvp.model.entity.user.CompanyBalanceTranDetailResponse;
import com.obvator.mall.mvp.popupwindo.RechangeReceiptPopup;
import com.obvator.mall.mvp.presenter.BalanceTranDetailPresenter;

public class BalanceTranDetailActivity  extends LoadingMvpActivity<BalanceTranDetailPresenter>
  implements ProgressView {


  @BindView(R.id.img_toolbar_left)
  ImageView img_toolbar_left;
  @BindView(R.id.tv_toolbar_title)
  AppCompatTextView tv_toolbar_title;

  @BindView(R.id.tv_money)
  AppCompatTextView tv_money; //金额

  @BindView(R.id.tv_status)
  AppCompatTextView tv_status; //状态

  @BindView(R.id.tv_trandno)
   AppCompatTextView tv_trandno;

  @BindView(R.id.tv_inout)
   AppCompatTextView tv_inout; //进出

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

  @BindView(R.id.tv_tag)
  AppCompatTextView tv_tag;

  @BindView(R.id.tv_orderno)
  AppCompatTextView tv_orderno; //订单号

  @BindView(R.id.tv_createtime)
  AppCompatTextView tv_createtime;

  @BindView(R.id.rc_pro)
  RecyclerView rc_pro;

  @BindView(R.id.btn_sure)
  AppCompatButton btn_sure;

  @BindView(R.id.layout_down_code)
  LinearLayout layout_down_code;

  /**
   * Created in initView; showLoading and hideLoading dereference it directly, so they rely on
   * initView having run first.
   */
  private QMUITipDialog progressDialog;

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    ImmersionBar.with(this)
      .keyboardEnable(false)
      .statusBarDarkFont(true)
      .navigationBarColor(R.color.mainBgColor)
      .init();

    //初始化Dialog
    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
    builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
    builder.setTipWord("请稍候...");
    progressDialog = builder.create();
    progressDialog.setCancelable(false);

    tv_toolbar_title.setText("明细详情");
    img_toolbar_left.setOnClickListener(v -> {
      finish();

    });

    // Opens the receipt popup with dragging enabled; showDetail hides this button for cancelled
    // records and for records that have no download code yet.
    btn_sure.setOnClickListener(v -> {
      //充值小票
      XPopup.Builder builder2 = new XPopup.Builder(getContext());
      builder2.enableDrag(true);
      BasePopupView rechangeReceiptPopup = new RechangeReceiptPopup(getContext());
      builder2.asCustom(rechangeReceiptPopup);
      rechangeReceiptPopup.show();
    });

  }







  /**
   * The message argument is ignored; the dialog always shows the wait text set in initView.
   */
  public void showLoading(String message) {
    progressDialog.show();
  }

  public void hideLoading() {
    progressDialog.dismiss();
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    // A missing extra yields the default 0, which is treated as invalid: the user sees an error
    // toast and the screen closes before any load is requested.
    int id = getIntent().getIntExtra("record_data", 0);
    if (id == 0){
      ToastUtils.show("数据错误");
      finish();
      return;
    }

    presenter.loadBalanceTranDetail(id);

  }

  @Override
  public BalanceTranDetailPresenter createPresenter() {

    return new BalanceTranDetailPresenter(this);
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_batance_tran_detail;
  }


  public void showDetail(CompanyBalanceTranDetailResponse response){

    // A null response closes the screen with the same error toast used for a missing record id.
    if (response == null){
      ToastUtils.show("数据错误");
      finish();
      return;
    }

    // financeType sets the sign and the in/out label: null shows the plain amount with "-" as its
    // label, 1 prefixes "+" and marks income, and any other value prefixes "-" and marks expense;
    // for example financeType 2 shows "-" followed by the formatted amount.
    if (response.financeType == null){
      tv_money.setText(PhoneUtils.formatMoney(response.amount));
      tv_inout.setText("-");
    } else {
      if (response.financeType == 1){
        tv_money.setText("+"+PhoneUtils.formatMoney(response.amount));
        tv_inout.setText("收入");
      }else {
        tv_money.setText("-"+PhoneUtils.formatMoney(response.amount));
        tv_inout.setText("支出");
      }

    }

    // Only statuses 1, -1, 2 and 3 set text; any other value leaves tv_status and tv_tag as the
    // layout defines them. A cancelled record also relabels the time row.
    switch (response.status) {
      case 1: //待支付
        tv_status.setText("待支付");
        break;
      case -1://取消
        tv_status.setText("取消");
        tv_tag.setText("取消时间");
        break;
      case 2://待确认
        tv_status.setText("待确认");
        break;
      case 3://成功
        tv_status.setText("交易完成");
        break;
    }

    tv_trandno.setText(response.tranNo);

    // For a cancelled record the time row shows cancelTime and both the download-code row and the
    // receipt button are hidden; otherwise it shows payTime, and an empty verifyCode shows a
    // pending message and hides the receipt button.
    if (response.status == -1){
      tv_trandtime.setText(response.cancelTime);
      layout_down_code.setVisibility(View.GONE);
      btn_sure.setVisibility(View.GONE);
    }else {
      tv_trandtime.setText(response.payTime);
      if (com.tencent.cos.xml.utils.StringUtils.isEmpty(response.verifyCode)){
         tv_dowmcode.setText("下载码生成中");
        btn_sure.setVisibility(View.GONE);
      }else {
        tv_dowmcode.setText(response.verifyCode);
      }

    }


    tv_createtime.setText(response.createTime); //下单时间

    tv_orderno.setText(response.orderNo);

    tv_receive_company.setText(response.receiveType);

    // Account rows join the account number and company name with a bar, so account "1234" and
    // company "X" give "1234|X"; both amount rows repeat the same response.amount.
    tv_receive_ac.setText(response.receiveAccNo + "|" + response.receiveCompanyName);

    tv_receive_mo.setText(PhoneUtils.formatMoney(response.amount));

    tv_pay_company.setText(response.payType);

    tv_pay_ac.setText(response.payAccNo + "|" + response.payCompanyName);

    tv_pay_mo.setText(PhoneUtils.formatMoney(response.amount));

    // With no products the list is hidden and the method returns; the adapter setup is the last
    // step, so only the product list is skipped.
    if (response.productList == null || response.productList.isEmpty()) {
      //购买的商品
      rc_pro.setVisibility(View.GONE);
      return;
    }

    //购买的商品
    TranRecordGoodsAdapter productGroupAdapter =
      new TranRecordGoodsAdapter(response.productList);
    // Tapping a product opens its detail page by productId.
    productGroupAdapter.setOnItemClickListener(
        (view, viewType, data, position) -> {
          //跳转到商品详情页
          Navigator.openProductDetail(getContext(), data.productId,
            false);
        });
    rc_pro.setNestedScrollingEnabled(false);
    RecyclerViewUtils.setLayoutManager(rc_pro, new LinearLayoutManager(getContext()));
    rc_pro.setAdapter(productGroupAdapter);
    productGroupAdapter.notifyDataSetChanged();
  }

  /**
   * Returns the activity itself, used as the Context for the popup, the list layout manager and
   * navigation.
   */
  public Context getContext() {
    return this;
  }
}

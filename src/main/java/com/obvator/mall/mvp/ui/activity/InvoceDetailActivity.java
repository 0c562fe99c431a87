/*
 * Shows the read-only invoice for one order, together with the goods it covers. initData reads the
 * order number, product and invoice type from the launching intent, fills the goods list from the
 * product's lines, and then asks the presenter to load the invoice detail. showInvoice fills the
 * text fields from an OrderInvoiceResponse. Its invoice type replaces the label taken from the
 * intent, and it decides whether the company-details block is visible. showLoading and hideLoading
 * drive one shared loading dialog, and they need initView to have created it first.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.InvoiceDetailGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.mvp.presenter.InvoceDetailPresenter;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class InvoceDetailActivity extends BaseMvpActivity<InvoceDetailPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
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

    @BindView(R.id.tv_invoce_type)
    AppCompatTextView tv_invoce_type;

    @BindView(R.id.lin_p)
    LinearLayout lin_p;

    /**
     * Order number from the "order_no" extra. initData checks it, and it is the key for the detail
     * request.
     */
    public String orderNo;
    /**
     * Product from the "order_product" extra. Its list supplies the rows of the goods list.
     */
    public OrderDetailResponse.Product product;
    /**
     * Type from the "invoce_type" extra, 0 when the extra is absent. Only 1 and 2 change the type
     * label.
     */
    public int invoiceType;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Dark status-bar text and a fixed navigation-bar colour. keyboardEnable(false) keeps the
        // bar library from resizing the layout for the keyboard.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init(); //初始化沉浸式状态栏
        //初始化加载框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so the back key cannot dismiss the dialog mid-request. Only hideLoading
        // or onDestroy closes it.
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_title.setText("发票信息");
    }

    /**
     * 加载框
     */
    private QMUITipDialog loadingDialog;

    /**
     * Opens the dialog created in initView with its fixed wait text. A call before initView would
     * hit a null dialog.
     */
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The dialog can still be null if the activity is destroyed before initView ran.
        // Dismissing a showing dialog here keeps its window from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this);
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public Context getViewContext() {
        return this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        // A null or empty order number only shows a toast and returns. The goods list stays empty
        // and no detail request is made.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            return;
        }
        // The product arrives as a Serializable extra. If it is missing, the screen shows a toast
        // and closes.
        product = (OrderDetailResponse.Product)intent.getSerializableExtra("order_product");
        if (product == null) {
            ToastUtils.show("开票明细数据异常");
            finish();
            return;
        }

        // Sets a provisional label before the request finishes. With 0 or any other value the
        // label keeps its layout text.
        invoiceType = intent.getIntExtra("invoce_type", 0);
        if (invoiceType == 1 ) {
            tv_invoce_type.setText("增值税(普通)发票");
        }  else if (invoiceType == 2) {
            tv_invoce_type.setText("增值税(专用)发票");
        }



        // Copies the product lines into a new list, and that list is what the adapter gets.
        List<OrderProductResponse> orderProductResponses = new ArrayList<>();
        orderProductResponses.addAll(product.list);

        // Flings on the list are not passed on as nested scrolls to an enclosing scrolling parent.
        rc_invoce_goods.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_invoce_goods, new LinearLayoutManager(getViewContext()));
        RecyclerView.Adapter<BaseHolder<OrderProductResponse>> adapter = new InvoiceDetailGoodsAdapter(orderProductResponses);
        rc_invoce_goods.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Runs only after both extras passed their checks and the goods list is in place.
        presenter.loadInvoiceDetail(orderNo);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_invoce_detail;
    }

    @Override
    public InvoceDetailPresenter createPresenter() {
        return new InvoceDetailPresenter(this);
    }

    public void showInvoice(OrderInvoiceResponse invoiceResponse) {
        // A null response leaves every field as it was and only shows a toast.
        if (invoiceResponse == null) {
            ToastUtils.show("获取发票信息错误");
            return;
        }
        tv_invoce_title.setText(invoiceResponse.title);
        // Type 2 fills the five company fields, shows the lin_p block and labels the invoice
        // special. Any other value hides lin_p and labels it ordinary. Either way this replaces
        // the label set from the intent.
        if (invoiceResponse.invoiceType == 2) {
            tc_invoce_creditcode.setText(invoiceResponse.creditCode);
            tc_invoce_registeredaddress.setText(invoiceResponse.registeredAddress);
            tc_invoce_usermobile.setText(invoiceResponse.userMobile);
            tc_invoce_bankname.setText(invoiceResponse.bankName);
            tc_invoce_bankaccount.setText(invoiceResponse.bankAccount);
            tv_invoce_type.setText("增值税(专用)发票");
            lin_p.setVisibility(View.VISIBLE);
        } else {
            tv_invoce_type.setText("增值税(普通)发票");
            lin_p.setVisibility(View.GONE);
        }
        ed_contacts.setText(invoiceResponse.contacts);
        ed_mobile.setText(invoiceResponse.mobile);
        // The check is on provinceId, but provinceName is what gets shown. For example, province
        // "Zhejiang", city "Hangzhou", an empty area and address "No.1 Road" join with no
        // separators into "ZhejiangHangzhouNo.1 Road". An empty provinceId gives "".
        ed_address.setText(TextUtils.isEmpty(invoiceResponse.provinceId) ? "" : invoiceResponse.provinceName + invoiceResponse.cityName + (TextUtils.isEmpty(invoiceResponse.areaName) ? "" : invoiceResponse.areaName) + invoiceResponse.address);
            ed_email.setText(invoiceResponse.email);
        ed_note.setText(invoiceResponse.note);
        // The total is shown exactly as the response gives it, with no formatting.
        tc_total.setText(invoiceResponse.totalAmount);
    }
}

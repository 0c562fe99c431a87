/*
 * Shows one order's details, fetched by the order number passed in the launching intent. initView
 * reads the "order_no" and "order_type" extras, and initData builds the toolbar and a loading
 * dialog that the user cannot cancel. Each onResume asks the presenter to load the detail again,
 * so returning to the screen refreshes it. showLoading and hideLoading toggle the shared dialog.
 * showOrderDetail closes the screen if the order's status no longer equals the type it was opened
 * with; otherwise it fills the consignee, product, price, payment, note, invoice and order-number
 * views.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.UserOrderTitleAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.presenter.SendOrderDetailPresenter;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 订单详情
 */
public class SendOrderDetailActivity extends BaseMvpActivity<SendOrderDetailPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.rc_order_product)
    RecyclerView rc_order_product;


    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;
    @BindView(R.id.tv_total)
    AppCompatTextView tv_total;
    /**
     * The paid amount is split over three views: actualPrice holds the currency sign,
     * actualPriceTextView the part before the decimal point, and actualFenTextView the point and
     * the digits after it.
     */
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.tv_pay_type)
    AppCompatTextView tv_pay_type;

    @BindView(R.id.ed_note)
    AppCompatTextView ed_note;               // 订单备注

    @BindView(R.id.tv_invoce_edit)
    AppCompatTextView tv_invoce_edit;
    @BindView(R.id.tv_invoce_type)
    AppCompatTextView tv_invoce_type;

    @BindView(R.id.tv_invoce_title)
    AppCompatTextView tv_invoce_title;

    @BindView(R.id.tv_invoce_detail)
    AppCompatTextView tv_invoce_detail;
    @BindView(R.id.tv_order_no)
    AppCompatTextView tv_order_no;
    @BindView(R.id.tv_order_copy)
    AppCompatTextView tv_order_copy;

    @BindView(R.id.tv_order_time)
    AppCompatTextView tv_order_time;

    @BindView(R.id.tv_order_cancel)
    AppCompatTextView tv_order_cancel;


    /**
     * Created in initData; showLoading and hideLoading assume it already exists.
     */
    private QMUITipDialog loadingDialog;

    /**
     * Read from the "order_no" extra in initView and passed to the presenter on every resume. An
     * empty value only shows a toast, so the screen stays open and the value is still passed on.
     */
    public String orderNo;
    /**
     * Holds -99999 when the extra is absent. showOrderDetail compares it with the response status.
     */
    public int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Status bar with dark font, white navigation bar, and keyboard handling turned off for
        // the immersion bar.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Back cannot dismiss the dialog, so it stays up until hideLoading is called.
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener((v) -> {
            finish();
        });
        tv_toolbar_title.setText("订单详情");
        initExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.fixSoftInputLeak(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back from another screen reloads the
        // order.
        presenter.loadOrderDetail(orderNo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        // -99999 is the default when the extra is missing, which is what the later check tests
        // for.
        orderType = intent.getIntExtra("order_type", -99999);
        // The return skips the type check, so an empty order number gives only one toast.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            return;
        }

        if (orderType == -99999) {
            ToastUtils.show("订单类型错误");
        }
    }


    public boolean isImmersionEnabled() {
        return true;
    }

    private void initExtras() {
    }


    @Override
    public SendOrderDetailPresenter createPresenter() {
        return new SendOrderDetailPresenter(this);
    }

    /**
     * The tip argument is not used; the dialog always shows the word set in initData.
     */
    public void showLoading(String tip) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_send_order_detail;
    }

    public Context getContext() {
        return this;
    }

    public void showOrderDetail(OrderDetailResponse response) {

        // Example: opened with order_type 1 and a response with status 2 gives a toast, finishes
        // the screen and fills no views.
        if (orderType != response.status) {
            ToastUtils.show("订单类型已变更，请刷新");
            finish();
            return;
        }
        tv_time.setText("确认截止: " + response.deadlineDate);
        tv_name.setText(response.consignee.contacts);
        tv_phone.setText(response.consignee.mobile);
        // A null or empty area name becomes "", so it adds nothing; the province, city and street
        // parts are joined with no separator.
        tv_address.setText(response.consignee.provinceName + response.consignee.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(response.consignee.areaName) ? "" : response.consignee.areaName) + response.consignee.address);   // 详细地址

        // 商品列表
        rc_order_product.setNestedScrollingEnabled(false);
        // The list holds exactly one entry, the response's single product. A new adapter is built
        // on each call, so each resume replaces it.
        RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(getContext()));
        List<OrderDetailResponse.Product> productList = new ArrayList<>();
        productList.clear();
        productList.add(response.product);

        RecyclerView.Adapter<BaseHolder<OrderDetailResponse.Product>> adapter = new UserOrderTitleAdapter(productList);
        rc_order_product.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // 总价
        String totalPriceStr = String.format(Locale.US, "%.2f", response.payInfo.payAmount);
        String payFormatPrice = NumberFormatUtil.formatPrice(totalPriceStr);

        actualPrice.setText("￥");
        // Splits at the first '.': "1234.50" gives "1234" here and ".50" below. If formatPrice
        // returns text without a '.', indexOf gives -1 and substring throws.
        actualPriceTextView.setText(payFormatPrice.substring(0, payFormatPrice.indexOf(".")));
        actualFenTextView.setText(payFormatPrice.substring(payFormatPrice.indexOf(".")));

        tv_total.setText("￥" + (payFormatPrice));

        // 1, 2 and 3 each have their own label; 4, 5 and 8 share one label, as do 6 and 7. Any
        // other value leaves the earlier text in place.
        int payType = response.payType;
        if (payType == 2) {
            tv_pay_type.setText("线下转账");
        } else if (payType == 1) {
            tv_pay_type.setText("银联");
        } else if (payType == 3) {
            tv_pay_type.setText("余额");
        } else if (payType == 4 || payType == 5 || payType == 8) {
            tv_pay_type.setText("微信支付");
        } else if (payType == 6 || payType == 7) {
            tv_pay_type.setText("支付宝支付");
        }

        //订单备注
        ed_note.setText(response.userNote);

        OrderDetailResponse.Invoice invoice = response.invoice;
        // With no invoice object, both invoice views show placeholder text.
        if (invoice == null) {
            tv_invoce_type.setText("暂无发票信息");
            tv_invoce_title.setText("暂无");
        } else {
            // 发票  1 普通发票 2增值专用发票
            if (invoice.type == 1) {
                tv_invoce_type.setText("增值税(普通)发票");
            } else if (invoice.type == 2) {
                tv_invoce_type.setText("增值税(专用)发票");
            }
            tv_invoce_title.setText(response.invoice.title);
        }
        // 订单编号
        tv_order_no.setText(response.orderNo);
        // The order time string is shown exactly as the response gives it.
        tv_order_time.setText(response.orderTime);
    }
}

/*
 * Fills one row of an invoice list with a month header, seller, buyer, amount, issue time, order
 * number and a status text with an icon. The holder keeps the whole list it is shown in, because
 * whether the month header is visible depends on the item before it.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.InvoiceResponse;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;
import java.util.Locale;

public class OrderInvoiceItemHolder extends BaseHolder<InvoiceResponse> {
    @BindView(R.id.tv_ie_date)
    AppCompatTextView tv_ie_date;//时间
    @BindView(R.id.tv_ie_seller)
    AppCompatTextView tv_ie_seller;//销售方
    @BindView(R.id.tv_ie_buyer)
    AppCompatTextView tv_ie_buyer;//购买方
    @BindView(R.id.tv_ie_money)
    AppCompatTextView tv_ie_money;//发票金额
    @BindView(R.id.tv_ie_time)
    AppCompatTextView tv_ie_time;//开票时间
    @BindView(R.id.tv_ie_status)
    AppCompatTextView tv_ie_status;//状态
    @BindView(R.id.tv_orderno)
    AppCompatTextView tv_orderno;//订单编号

    /**
     * This must be the same list, in the same order, that the adapter binds by position, because
     * setData reads the element at position-1.
     */
    private List<InvoiceResponse> invoices;

    public OrderInvoiceItemHolder(View itemView,List<InvoiceResponse> invoices) {
        super(itemView);
        this.invoices=invoices;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(InvoiceResponse invoice, int position) {
        // The month header shows for the first row and wherever the month differs from the
        // previous row's, so months A, A, B give visible, gone, visible, and rows read as groups
        // per month.
        if (position==0){
            tv_ie_date.setVisibility(View.VISIBLE);
        }else {
            if (invoice.getCreateMonthDate().equals(invoices.get(position-1).getCreateMonthDate())){
                tv_ie_date.setVisibility(View.GONE);
            }else {
                tv_ie_date.setVisibility(View.VISIBLE);
            }
        }


        // totalAmount is first rounded to two decimals with a dot separator whatever the device
        // locale, so 1234.5 becomes "1234.50", before it is passed to
        // NumberFormatUtil.formatPrice.
        String amount=NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", invoice.totalAmount));
        tv_ie_date.setText(invoice.getCreateMonthDate());
        tv_ie_seller.setText(invoice.seller);
        tv_ie_buyer.setText(invoice.buyer);
        // The text is the ￥ sign followed by the parts of the formatted amount before and from its
        // first dot, so the formatted string must contain a dot.
        tv_ie_money.setText("￥"+amount.substring(0, amount.indexOf(".")) + amount.substring(amount.indexOf(".")));
        tv_ie_time.setText(invoice.createTime);
        tv_orderno.setText(invoice.orderNo);
        // Codes -4 to -1 fall through to one shared label and icon; codes 0 and 3 share one icon,
        // 1 and 4 another, and 2, 5 and 6 a third.
        switch (invoice.ztStatus){
            case -4:
            case -3:
            case -2:
            case -1:
                tv_ie_status.setText("已取消");
                tv_ie_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ze_yo_16, 0, 0, 0);
                break;
            case 1:
                tv_ie_status.setText("已开票,待邮寄");
                tv_ie_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ze_cm_16,0,0,0);
                break;
            case 2:
                tv_ie_status.setText("已开票已寄送");
                tv_ie_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ze_by_16, 0, 0, 0);
                break;
            case 0:
                tv_ie_status.setText("审核中");
                tv_ie_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ze_hy_16,0,0,0);
                break;
            case 3:
                tv_ie_status.setText("换开,审核中");
                tv_ie_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ze_hy_16,0,0,0);
                break;
            case 4:
                tv_ie_status.setText("换开中,待邮寄");
                tv_ie_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ze_cm_16,0,0,0);
                break;
            case 5:
                tv_ie_status.setText("已换开，已寄送");
                tv_ie_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ze_by_16,0,0,0);
                break;
            case 6:
                tv_ie_status.setText("已换开");
                tv_ie_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ze_by_16,0,0,0);
                break;

        }
    }

}

/*
 * Holds a list row for InvoiceResponse items; setData receives the invoice and position but
 * changes none of the row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.order.InvoiceResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class InvoiceHolder extends BaseHolder<InvoiceResponse> {
    public InvoiceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(InvoiceResponse data, int position) {

    }
}

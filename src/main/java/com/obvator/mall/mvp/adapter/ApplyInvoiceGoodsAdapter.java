/*
 * Binds OrderProductResponse items to item_invoice rows through ApplyInvoceGoodsHolder, with one
 * row type for the whole list.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ApplyInvoceGoodsHolder;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ApplyInvoiceGoodsAdapter extends BaseAdapter<OrderProductResponse> {

    public ApplyInvoiceGoodsAdapter(List<OrderProductResponse> mData){
        super(mData);
    }

    @Override
    public BaseHolder<OrderProductResponse> getHolder(View v, int viewType) {
        return new ApplyInvoceGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same item_invoice layout backs InvoiceDetailGoodsAdapter and InvoiceGoodsAdapter, so
        // editing it changes those lists too.
        return R.layout.item_invoice;
    }
}

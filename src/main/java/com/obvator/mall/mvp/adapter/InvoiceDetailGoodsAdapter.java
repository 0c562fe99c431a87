/*
 * Shows OrderProductResponse items through InvoceDetailGoodsHolder on the item_invoice layout;
 * ApplyInvoiceGoodsAdapter takes the same item type and layout but binds with a different holder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.InvoceDetailGoodsHolder;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class InvoiceDetailGoodsAdapter extends BaseAdapter<OrderProductResponse> {
    public InvoiceDetailGoodsAdapter(List<OrderProductResponse> mData){
        super(mData);
    }

    @Override
    public BaseHolder<OrderProductResponse> getHolder(View v, int viewType) {
        // The holder choice is the only difference from ApplyInvoiceGoodsAdapter.
        return new InvoceDetailGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_invoice;
    }
}

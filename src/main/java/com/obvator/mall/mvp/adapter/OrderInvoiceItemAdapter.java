/*
 * Splits a list of InvoiceResponse into two row kinds by nullness: getItemViewType gives 1 for a
 * real entry and 0 for null, and getHolder and getLayoutId use that value to pick the holder and
 * layout together. Real entries get OrderInvoiceItemHolder on layout_order_invoice_title, null
 * entries InvoiceHolder on item_order_goods.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.InvoiceHolder;
import com.obvator.mall.mvp.holder.OrderInvoiceItemHolder;
import com.obvator.mall.mvp.model.entity.order.InvoiceResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class OrderInvoiceItemAdapter extends BaseAdapter<InvoiceResponse> {

    public OrderInvoiceItemAdapter(List<InvoiceResponse> mDatas, Integer titleMode) {
        super(mDatas);
    }

    @Override
    public BaseHolder<InvoiceResponse> getHolder(View v, int viewType) {
        BaseHolder holder;
        if(viewType == 1){
            // Each of these holders receives the adapter's whole list, not just one entry.
            holder = new OrderInvoiceItemHolder(v, mDataList);
        }else{
            holder = new InvoiceHolder(v);
        }

        return holder;
    }

    // A null entry is shown with the placeholder layout
    @Override
    public int getItemViewType(int position) {
        if(mDataList.get(position) == null) return 0;
        else return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        int id = 0;
        if(viewType == 1){
            id = R.layout.layout_order_invoice_title;
        }else{
            id = R.layout.item_order_goods;
        }
        return id;
    }
}

/*
 * Binds every AftersalesProductResponse through AfterOrderProHolder on the item_after_order_pro
 * layout. getItemViewType is not overridden here and both methods ignore viewType, so all rows
 * share one kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AfterOrderProHolder;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AfterOrderProAdapter extends BaseAdapter<AftersalesProductResponse> {

    public AfterOrderProAdapter(List<AftersalesProductResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<AftersalesProductResponse> getHolder(View v, int viewType) {
        return new AfterOrderProHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_after_order_pro;
    }
}

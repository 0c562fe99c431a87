/*
 * Lists CartShop entries through NormalOrderTitleHolder on item_normal_order_title.
 * getItemViewType is not overridden and viewType is ignored, so each row is built the same way.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.NormalOrderTitleHolder;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class NormalOrderTitleAdapter extends BaseAdapter<CartShop> {
    public NormalOrderTitleAdapter(List<CartShop> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<CartShop> getHolder(View v, int viewType) {
        return new NormalOrderTitleHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_normal_order_title;
    }
}

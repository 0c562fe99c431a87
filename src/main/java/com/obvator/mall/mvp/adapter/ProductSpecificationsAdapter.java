/*
 * Shows ProductSpecificationsResponse entries through GuiGeHolder on item_product_detail_gui_ge.
 * There is one row kind: getHolder and getLayoutId return the same holder class and layout
 * whatever viewType they receive.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.GuiGeHolder;
import com.obvator.mall.mvp.model.entity.product.ProductSpecificationsResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ProductSpecificationsAdapter extends BaseAdapter<ProductSpecificationsResponse> {
    public ProductSpecificationsAdapter(List<ProductSpecificationsResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<ProductSpecificationsResponse> getHolder(View v, int viewType) {
        return new GuiGeHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_detail_gui_ge;
    }
}

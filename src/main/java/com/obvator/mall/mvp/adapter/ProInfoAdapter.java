/*
 * Binds each ProductDynamicFieldResponse to an item_pro_info row via ProInfoHolder, using a single
 * row type for the whole list.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ProInfoHolder;
import com.obvator.mall.mvp.model.entity.product.ProductDynamicFieldResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ProInfoAdapter extends BaseAdapter<ProductDynamicFieldResponse> {

    public ProInfoAdapter(List<ProductDynamicFieldResponse> mData){
        super(mData);
    }

    @Override
    public BaseHolder<ProductDynamicFieldResponse> getHolder(View v, int viewType) {
        // No adapter state is given to the holder, only the row view.
        return new ProInfoHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pro_info;
    }
}

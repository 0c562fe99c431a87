/*
 * Supplies the row layout and holder for a list of ColorCategoryModel items; both overrides ignore
 * viewType, so every row uses item_adapter_sec_color and a new SecColorHolder.
 */
package com.obvator.mall.mvp.adapter.secColor;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SecColorHolder;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SecColorAdapter extends BaseAdapter<ColorCategoryModel> {

    public SecColorAdapter(List<ColorCategoryModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_adapter_sec_color;
    }

    @Override
    public BaseHolder<ColorCategoryModel> getHolder(View v, int viewType) {
        // The row view is passed straight to the holder, one new holder per call.
        return new SecColorHolder(v);
    }
}

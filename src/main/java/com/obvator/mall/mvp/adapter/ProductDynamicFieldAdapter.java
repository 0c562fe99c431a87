/*
 * Supplies ProductDynamicFieldModel entries to BaseAdapter and builds every row from the
 * item_color_spc layout bound through a ColorSpcHolder, ignoring the view type.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.color.ColorSpcHolder;
import com.obvator.mall.mvp.model.entity.color.ProductDynamicFieldModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ProductDynamicFieldAdapter extends BaseAdapter<ProductDynamicFieldModel> {

    public ProductDynamicFieldAdapter(List<ProductDynamicFieldModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ProductDynamicFieldModel> getHolder(View v, int viewType) {
        // A fresh ColorSpcHolder is created for each view passed in.
        return new ColorSpcHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_color_spc;
    }
}

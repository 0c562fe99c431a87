/*
 * Binds each ColorModel through AllColorsHolder on item_all_colors. getItemViewType is not
 * overridden and both methods ignore viewType, so every row is built the same way.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.color.AllColorsHolder;
import com.obvator.mall.mvp.model.entity.color.ColorModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AllColorsAdapter extends BaseAdapter<ColorModel> {
    public AllColorsAdapter(List<ColorModel> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<ColorModel> getHolder(View v, int viewType) {
        return new AllColorsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_all_colors;
    }
}

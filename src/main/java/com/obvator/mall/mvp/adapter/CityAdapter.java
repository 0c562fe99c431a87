/*
 * Shows DropItem entries, each bound by CityHolder inside the item_city layout, with one view type
 * for all rows.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CityHolder;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CityAdapter extends BaseAdapter<DropItem> {

    public CityAdapter(List<DropItem> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<DropItem> getHolder(View v, int viewType) {
        // A new holder is created for each call around the given view, and viewType does not
        // affect the choice.
        return new CityHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_city;
    }
}

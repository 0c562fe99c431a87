/*
 * Lays out a plain list of Integer values as item_new_series rows, each bound by NewSeriesHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.index.NewSeriesHolder;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class NewSeriesAdapter extends BaseAdapter<Integer> {

    public NewSeriesAdapter(List<Integer> mDatas) {
        // The integers themselves are the row data; there is no model object around them.
        super(mDatas);
    }

    @Override
    public BaseHolder<Integer> getHolder(View v, int viewType) {
        return new NewSeriesHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_new_series;
    }
}

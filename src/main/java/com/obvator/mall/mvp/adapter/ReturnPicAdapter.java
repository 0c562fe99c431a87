/*
 * Shows String entries through ReturnPicHolder and the item_return_pic layout, using one row kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ReturnPicHolder;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ReturnPicAdapter extends BaseAdapter<String> {
    public ReturnPicAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // viewType is ignored, so every string in the list gets this holder.
        return new ReturnPicHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_return_pic;
    }
}

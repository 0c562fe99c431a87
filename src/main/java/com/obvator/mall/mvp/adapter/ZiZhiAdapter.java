/*
 * Shows ImgModel entries as ZiZhiHolder rows in the item_zizhi layout, with one row kind for every
 * position.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ZiZhiHolder;
import com.obvator.mall.mvp.model.entity.shop.ImgModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ZiZhiAdapter extends BaseAdapter<ImgModel> {
    public ZiZhiAdapter(List<ImgModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ImgModel> getHolder(View v, int viewType) {
        // viewType is ignored here and in getLayoutId, so the holder and layout always pair up.
        return new ZiZhiHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_zizhi;
    }
}

/*
 * Shows MyColorTitle entries, each bound by ColorCardTitleHolder in the item_color_card_title
 * layout; the view type never changes the holder or the layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.color.ColorCardTitleHolder;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ColorCardTitleAdapter extends BaseAdapter<MyColorTitle> {
    public ColorCardTitleAdapter(List<MyColorTitle> dataList) {
        // The list goes to the superclass as given, and this class adds no fields.
        super(dataList);
    }

    @Override
    public BaseHolder<MyColorTitle> getHolder(View v, int viewType) {
        return new ColorCardTitleHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_color_card_title;
    }
}

/*
 * Binds each LibraryModel through MyColorsTitleHolder on item_my_colors_title. getItemViewType is
 * not overridden and both methods ignore viewType, so every row shares one holder and layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.color.MyColorsTitleHolder;
import com.obvator.mall.mvp.model.entity.color.LibraryModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MyColorsTitleAdapter extends BaseAdapter<LibraryModel> {
    public MyColorsTitleAdapter(List<LibraryModel> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<LibraryModel> getHolder(View v, int viewType) {
        return new MyColorsTitleHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_colors_title;
    }
}

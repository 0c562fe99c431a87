/*
 * Maps every Category in the list to an item_category row bound by CategoryHolder, with no
 * per-position branching.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.cate.CategoryHolder;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CategoryAdapter extends BaseAdapter<Category>{
    public CategoryAdapter(List<Category> mData){
        super(mData);
    }

    @Override
    public BaseHolder<Category> getHolder(View v, int viewType) {
        return new CategoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Same layout for all view types, which keeps it consistent with the single holder type
        // returned above.
        return R.layout.item_category;
    }
}

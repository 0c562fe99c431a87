/*
 * Adapts a list of Category items for a list view, pairing every view type with
 * CategoryGoodsHolder and the item_category_goods layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.cate.CategoryGoodsHolder;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CategoryGoodsAdapter extends BaseAdapter<Category> {
    public CategoryGoodsAdapter(List<Category> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<Category> getHolder(View v, int viewType) {
        // viewType is ignored, so every row gets a new CategoryGoodsHolder wrapping the view it is
        // given.
        return new CategoryGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The holder's view lookups depend on the layout this id resolves to.
        return R.layout.item_category_goods;
    }
}

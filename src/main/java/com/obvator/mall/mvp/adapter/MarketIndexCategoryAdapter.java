/*
 * Shows Category entries as MarketIndexCategoryHolder rows inflated from item_all_cate; it takes
 * the same item type as CategoryGoodsAdapter but uses a different holder and layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.MarketIndexCategoryHolder;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MarketIndexCategoryAdapter extends BaseAdapter<Category> {
    public MarketIndexCategoryAdapter(List<Category> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<Category> getHolder(View v, int viewType) {
        // One holder class serves every view type.
        return new MarketIndexCategoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_all_cate;
    }
}

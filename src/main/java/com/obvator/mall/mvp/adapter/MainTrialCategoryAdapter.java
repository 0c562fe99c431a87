/*
 * Lists AppTrailCategoryResponse entries as MainTrialCategoryHolder rows of one kind; it mirrors
 * MainShopCategoryAdapter except for the item type and holder class.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.cate.MainTrialCategoryHolder;
import com.obvator.mall.mvp.model.entity.product.AppTrailCategoryResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MainTrialCategoryAdapter extends BaseAdapter<AppTrailCategoryResponse> {
    public MainTrialCategoryAdapter(List<AppTrailCategoryResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<AppTrailCategoryResponse> getHolder(View v, int viewType) {
        // viewType is not consulted, so every position, whatever its item, gets this holder type
        // and the layout id below.
        return new MainTrialCategoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Same layout id as MainShopCategoryAdapter. MainTrialCategoryHolder must find its views
        // in that shared layout.
        return R.layout.item_category_trial_name;
    }
}

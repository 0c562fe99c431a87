/*
 * Lists TrailCategoryResponse entries as item_trial_category rows, each bound by a
 * TrialCategoryHolder; there is only one row kind, so the view type is unused.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.TrialCategoryHolder;
import com.obvator.mall.mvp.model.entity.product.TrailCategoryResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class TrialCategoryAdapter extends BaseAdapter<TrailCategoryResponse> {

    public TrialCategoryAdapter(List<TrailCategoryResponse> mData) {
        super(mData);
    }

    @Override
    public BaseHolder<TrailCategoryResponse> getHolder(View v, int viewType) {
        // The holder receives only the view, no adapter fields.
        return new TrialCategoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_trial_category;
    }
}

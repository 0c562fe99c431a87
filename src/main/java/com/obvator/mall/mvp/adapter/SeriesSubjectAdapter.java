/*
 * Binds each CategoryRecommendModel through SeriesSubjectHolder on item_series_subject.
 * getItemViewType is not overridden and both methods ignore viewType, so all rows share one holder
 * and layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SeriesSubjectHolder;
import com.obvator.mall.mvp.model.entity.index.CategoryRecommendModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SeriesSubjectAdapter extends BaseAdapter<CategoryRecommendModel> {
    public SeriesSubjectAdapter(List<CategoryRecommendModel> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<CategoryRecommendModel> getHolder(View v, int viewType) {
        return new SeriesSubjectHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_series_subject;
    }
}

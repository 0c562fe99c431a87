/*
 * Lists ProductModel entries through SeriesSubjectItemHolder on item_series_subject_item. viewType
 * is ignored, so every row uses this holder and layout; the model type differs from
 * SeriesSubjectAdapter's.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SeriesSubjectItemHolder;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SeriesSubjectItemAdapter extends BaseAdapter<ProductModel> {
    public SeriesSubjectItemAdapter(List<ProductModel> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<ProductModel> getHolder(View v, int viewType) {
        return new SeriesSubjectItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_series_subject_item;
    }
}

/*
 * Shows SubjectModel entries as item_new_subject rows, each bound by SubjectHolder, with one row
 * type for the whole list.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.index.SubjectHolder;
import com.obvator.mall.mvp.model.entity.index.home.SubjectModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SubjectAdapter2 extends BaseAdapter<SubjectModel> {

    public SubjectAdapter2(List<SubjectModel> mDatas) {
        super(mDatas);
    }

    @Override
    public BaseHolder<SubjectModel> getHolder(View v, int viewType) {
        // Every view type maps to this holder, matching the single layout below.
        return new SubjectHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_new_subject;
    }

}

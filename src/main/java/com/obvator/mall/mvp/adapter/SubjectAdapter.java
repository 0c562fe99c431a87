/*
 * Lists PageSubjectResponse entries, treating a null entry as a footer row of type 0 and any other
 * entry as type 1. Type 1 rows pair item_search_index_subject with a SubjectListHolder, and other
 * types pair the footer layout with a PageSubjectHolder2.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SubjectListHolder;
import com.obvator.mall.mvp.holder.index.PageSubjectHolder2;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SubjectAdapter extends BaseAdapter<PageSubjectResponse> {

    public SubjectAdapter(List<PageSubjectResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<PageSubjectResponse> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new SubjectListHolder(v);
        }
        return new PageSubjectHolder2(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_search_index_subject;
        }
        return R.layout.layout_footer;
    }

    @Override
    public int getItemViewType(int position) {
        // Only null counts as a footer; any non-null response, even one with empty fields, is
        // drawn as a subject row.
        if (mDataList.get(position) == null) {
            return 0;
        }
        return 1;
    }
}

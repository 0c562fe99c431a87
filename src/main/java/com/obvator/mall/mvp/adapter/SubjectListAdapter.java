/*
 * Lists PageSubjectResponse entries in two row kinds keyed on null. Type 1 uses SubjectListHolder
 * on item_subject_list, and type 0 uses PageSubjectHolder on item_subject.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SubjectListHolder;
import com.obvator.mall.mvp.holder.index.PageSubjectHolder;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SubjectListAdapter extends BaseAdapter<PageSubjectResponse> {

    public SubjectListAdapter(List<PageSubjectResponse> itemList) {
        super(itemList);
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [a, null, b] this gives 1, 0, 1; a position past the end makes get throw
        // IndexOutOfBoundsException.
        return mDataList.get(position) == null? 0 : 1;
    }

    @Override
    public BaseHolder<PageSubjectResponse> getHolder(View v, int viewType) {
        // Any viewType other than 1 falls through to PageSubjectHolder, matching getLayoutId,
        // which picks item_subject for the same values.
        return viewType == 1 ? new SubjectListHolder(v) : new PageSubjectHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_subject_list : R.layout.item_subject;
    }
}

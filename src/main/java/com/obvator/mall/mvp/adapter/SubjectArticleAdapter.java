/*
 * Lists PageArticelResponse entries, treating a null entry as a footer row of type 0 and any other
 * entry as type 1. Type 1 rows pair item_search_subject_artile with a SubjectArtileHolder, and
 * other types pair the footer layout with a PageArticleHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.PageArticleHolder;
import com.obvator.mall.mvp.holder.SubjectArtileHolder;
import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SubjectArticleAdapter extends BaseAdapter<PageArticelResponse> {

    public SubjectArticleAdapter(List<PageArticelResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<PageArticelResponse> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new SubjectArtileHolder(v);
        }
        return new PageArticleHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_search_subject_artile;
        }
        return R.layout.layout_footer;
    }

    @Override
    public int getItemViewType(int position) {
        // Only null counts as a footer; a position past the end of the list throws from List.get.
        if (mDataList.get(position) == null) {
            return 0;
        }

        return 1;
    }
}

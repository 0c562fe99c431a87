/*
 * Declares a home-feed row for HomeItem data with a more text view and a nested RecyclerView, both
 * filled by its binder class from the tv_more and recyclerView_sub ids.
 */
package com.obvator.mall.mvp.holder.index;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.home.HomeItem;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 首页专题
 */
public class IndexSubjectHolder extends BaseHolder<HomeItem> {

    @BindView(R.id.tv_more)
    AppCompatTextView moreTextView;

    @BindView(R.id.recyclerView_sub)
    RecyclerView subRecyclerView;

    protected IndexSubjectHolder() {
        super(null);
    }
}

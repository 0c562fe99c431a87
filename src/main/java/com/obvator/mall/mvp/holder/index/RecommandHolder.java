/*
 * Declares the view fields for a home section row typed to HomeItem: a title, a more link, a tab
 * bar and an inner RecyclerView. The protected constructor passes a null view to BaseHolder and
 * nothing here binds the fields, so RecommandHolder_ViewBinding is what fills them.
 */
package com.obvator.mall.mvp.holder.index;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.home.HomeItem;
import com.obvator.mall.widget.list.BaseHolder;

public class RecommandHolder extends BaseHolder<HomeItem> {

    @BindView(R.id.moreTextView)
    AppCompatTextView moreTextView;
    @BindView(R.id.titleTextView)
    AppCompatTextView titleTextView;
    @BindView(R.id.mTabSegment)
    TabLayout mTabSegment;
    @BindView(R.id.trialRecyclerView)
    RecyclerView trialRecyclerView;


    protected RecommandHolder() {
        super(null);
    }
}

/*
 * Declares the more link and inner RecyclerView fields for a HomeItem section row; with a null
 * view passed to BaseHolder, only TrialHolder_ViewBinding assigns them.
 */
package com.obvator.mall.mvp.holder.index;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.home.HomeItem;
import com.obvator.mall.widget.list.BaseHolder;

public class TrialHolder extends BaseHolder<HomeItem> {

    @BindView(R.id.moreTextView)
    AppCompatTextView moreTextView;
    @BindView(R.id.trialRecyclerView)
    RecyclerView trialRecyclerView;


    protected TrialHolder() {
        super(null);
    }
}

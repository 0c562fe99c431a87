/*
 * Shows String entries as SearchHistoryHolder rows, with the same item type and layout as
 * MaSearchHistoryAdapter but a different holder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SearchHistoryHolder;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter<String> {
    public SearchHistoryAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // viewType is not consulted, and every string gets a new holder of this class.
        return new SearchHistoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_history;
    }
}

/*
 * Shows plain String entries, each bound by MaSearchHistoryHolder in the item_search_history
 * layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.MaSearchHistoryHolder;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MaSearchHistoryAdapter extends BaseAdapter<String> {
    public MaSearchHistoryAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new MaSearchHistoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // SearchHistoryAdapter returns this layout too, so a change to it must suit both history
        // holders.
        return R.layout.item_search_history;
    }
}

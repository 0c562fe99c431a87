/*
 * Shows a list of strings, one per row, bound by SubSearchHistoryHolder on
 * item_search_subscription_history; both methods ignore viewType.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SubSearchHistoryHolder;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SubSearchHistoryAdapter extends BaseAdapter<String> {
    public SubSearchHistoryAdapter(List<String> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new SubSearchHistoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_subscription_history;
    }
}

/*
 * Lists EOrgSubbranchBank entries as SearchOpenBankHolder rows of a single kind, using the same
 * layout as SearchBankAdapter although the item type differs.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SearchOpenBankHolder;
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchBank;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SearchOpenBankAdapter extends BaseAdapter<EOrgSubbranchBank> {
    public SearchOpenBankAdapter(List<EOrgSubbranchBank> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<EOrgSubbranchBank> getHolder(View v, int viewType) {
        // viewType is ignored, so all rows use this holder class, with a new instance for each
        // view given.
        return new SearchOpenBankHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Same layout id as SearchBankAdapter, so SearchOpenBankHolder and
        // SearchBankHolder bind from one layout.
        return R.layout.item_search_bank;
    }
}

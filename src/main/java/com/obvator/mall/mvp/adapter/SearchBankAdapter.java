/*
 * Lists ComboDataModel entries as SearchBankHolder rows; ReasonAdapter takes the same item type,
 * but here it is shown in the item_search_bank layout with one row kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SearchBankHolder;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SearchBankAdapter extends BaseAdapter<ComboDataModel> {
    public SearchBankAdapter(List<ComboDataModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ComboDataModel> getHolder(View v, int viewType) {
        // Each view handed in gets a new SearchBankHolder, whatever the viewType.
        return new SearchBankHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Same layout id as SearchOpenBankAdapter, so the layout is shared by
        // SearchBankHolder and SearchOpenBankHolder.
        return R.layout.item_search_bank;
    }
}

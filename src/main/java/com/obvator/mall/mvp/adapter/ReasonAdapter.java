/*
 * Lists ComboDataModel entries as ReasonHolder rows inflated from item_reason; SearchBankAdapter
 * takes the same item type but binds it differently.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ReasonHolder;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ReasonAdapter extends BaseAdapter<ComboDataModel> {
    public ReasonAdapter(List<ComboDataModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ComboDataModel> getHolder(View v, int viewType) {
        // One holder class serves every viewType, and a new instance wraps each view given.
        return new ReasonHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_reason;
    }
}

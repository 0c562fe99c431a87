/*
 * Lists OrderContractRecord entries with ContractRecordHolder on item_contract_record.
 * getItemViewType is not overridden and viewType is ignored, so every row uses this one holder and
 * layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ContractRecordHolder;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ContractRecordAdapter extends BaseAdapter<OrderContractRecord> {
    public ContractRecordAdapter(List<OrderContractRecord> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<OrderContractRecord> getHolder(View v, int viewType) {
        return new ContractRecordHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_contract_record;
    }
}

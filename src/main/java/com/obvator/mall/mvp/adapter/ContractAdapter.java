/*
 * Lists ContractResponse entries, treating a null entry as a footer row of type 0 and any other as
 * type 1. Type 1 rows use item_contractl with a ContractHolder that receives the type value given
 * at construction; other types use the footer layout with a ContractHolder2.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ContractHolder;
import com.obvator.mall.mvp.holder.ContractHolder2;
import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ContractAdapter extends BaseAdapter<ContractResponse> {

    /**
     * Kept as given, possibly null, and handed unchanged to every ContractHolder this adapter
     * creates.
     */
    private Integer type;
    public ContractAdapter(List<ContractResponse> dataList, Integer type) {
        super(dataList);
        this.type = type;
    }

    @Override
    public BaseHolder<ContractResponse> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new ContractHolder(v, type);
        }
        return new ContractHolder2(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_contractl;
        }
        return R.layout.layout_footer;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null) {
            return 0;
        }
        return 1;
    }
}

/*
 * Row holder for ContractResponse entries: it passes the item view to BaseHolder, and setData
 * writes nothing to the row.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 我的合同
 */
public class ContractHolder2 extends BaseHolder<ContractResponse> {
    public ContractHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ContractResponse source, int position) {

    }
}

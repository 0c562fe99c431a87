/*
 * Holds a list row for TrialOrderItem entries; setData receives the item and position but changes
 * none of the row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.order.TrialOrderItem;
import com.obvator.mall.widget.list.BaseHolder;

public class TrialOrderHolder extends BaseHolder<TrialOrderItem> {
    public TrialOrderHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(TrialOrderItem data, int position) {

    }
}

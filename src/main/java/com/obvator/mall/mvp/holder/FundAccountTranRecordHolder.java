/*
 * Holds a list row for FundAccountTranRecordModel items; setData receives the record and its
 * position but changes none of the row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.widget.list.BaseHolder;

public class FundAccountTranRecordHolder extends BaseHolder<FundAccountTranRecordModel> {
    public FundAccountTranRecordHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FundAccountTranRecordModel data, int position) {

    }
}

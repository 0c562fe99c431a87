/*
 * Row holder for CompanyTranRecordModel entries; the item view goes to BaseHolder, and setData
 * ignores both the model and the position it receives.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.user.CompanyTranRecordModel;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 交易记录
 */
public class CompanyTranRecordHolder extends BaseHolder<CompanyTranRecordModel> {
    public CompanyTranRecordHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CompanyTranRecordModel data, int position) {

    }
}

/*
 * Lists CompanyTranRecordModel entries, marking each null entry as a footer row of type 0 and
 * every other entry as type 1. Type 1 rows use item_account_record with an AccountRecordHolder,
 * and any other type uses the footer layout with a CompanyTranRecordHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AccountRecordHolder;
import com.obvator.mall.mvp.holder.CompanyTranRecordHolder;
import com.obvator.mall.mvp.model.entity.user.CompanyTranRecordModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CompanyTranRecordAdapter extends BaseAdapter<CompanyTranRecordModel> {

    public CompanyTranRecordAdapter(List<CompanyTranRecordModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<CompanyTranRecordModel> getHolder(View v, int viewType) {
        if (viewType == 1) {
            // The holder is handed the adapter's own list reference, so it reads the same entries
            // the adapter renders, null footer markers included.
            return new AccountRecordHolder(v, mDataList);
        }
        return new CompanyTranRecordHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_account_record;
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

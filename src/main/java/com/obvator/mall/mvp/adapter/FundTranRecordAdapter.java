/*
 * Lists FundAccountTranRecordModel entries in two row kinds keyed on null. Type 1 uses
 * FundTranRecordHolder on item_fund_tran_record, and type 0 uses FundAccountTranRecordHolder on
 * item_user_center_contact_top.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.FundTranRecordHolder;
import com.obvator.mall.mvp.holder.FundAccountTranRecordHolder;
import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class FundTranRecordAdapter extends BaseAdapter<FundAccountTranRecordModel> {


    public FundTranRecordAdapter(List<FundAccountTranRecordModel> itemList) {
        super(itemList);
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [null, a, b] this gives 0, 1, 1; getHolder and getLayoutId read any other
        // value as the null kind.
        return mDataList.get(position) == null? 0 : 1;
    }

    @Override
    public BaseHolder<FundAccountTranRecordModel> getHolder(View v, int viewType) {
        // FundTranRecordHolder is handed the adapter's own mDataList reference along with its
        // view; the type 0 holder gets only the view.
        return viewType == 1 ? new FundTranRecordHolder(v, mDataList) : new FundAccountTranRecordHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_fund_tran_record : R.layout.item_user_center_contact_top;
    }
}

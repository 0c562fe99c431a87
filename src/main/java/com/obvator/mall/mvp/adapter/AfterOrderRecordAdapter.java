/*
 * Lists AftersalesApplyResponse entries in two row kinds keyed on null. A null entry becomes type
 * 0, with AftersalesApplyHolder and item_user_center_contact_top; others become type 1, with
 * AfterOrderRecordHolder and item_after_order_record.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AfterOrderRecordHolder;
import com.obvator.mall.mvp.holder.AftersalesApplyHolder;
import com.obvator.mall.mvp.model.entity.order.AftersalesApplyResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AfterOrderRecordAdapter extends BaseAdapter<AftersalesApplyResponse> {

    public AfterOrderRecordAdapter(List<AftersalesApplyResponse> itemList) {
        super(itemList);
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [null, a] this gives 0, 1. Any new type value must also be handled in
        // getHolder and getLayoutId, which treat every value other than 1 as the null kind.
        return mDataList.get(position) == null ? 0 : 1;
    }

    @Override
    public BaseHolder<AftersalesApplyResponse> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new AfterOrderRecordHolder(v);
        } else {
            return new AftersalesApplyHolder(v);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_after_order_record : R.layout.item_user_center_contact_top;
    }
}

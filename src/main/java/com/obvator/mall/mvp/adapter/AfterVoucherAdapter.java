/*
 * Shows a list of plain strings, one per row, each bound by AfterVoucherHolder on item_voucher;
 * viewType is ignored, so there is only one row kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AfterVoucherHolder;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AfterVoucherAdapter extends BaseAdapter<String> {

    public AfterVoucherAdapter(List<String> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new AfterVoucherHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_voucher;
    }
}

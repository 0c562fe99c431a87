/*
 * Displays BandCardModel entries as item_cash_out_bank rows, each bound by a CashOutBankHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CashOutBankHolder;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CashOutBankAdapter extends BaseAdapter<BandCardModel> {

    public CashOutBankAdapter(List<BandCardModel> mData) {
        super(mData);
    }

    @Override
    public BaseHolder<BandCardModel> getHolder(View view, int viewType) {
        // The view type passed in is ignored because this list has only one row kind.
        return new CashOutBankHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cash_out_bank;
    }
}

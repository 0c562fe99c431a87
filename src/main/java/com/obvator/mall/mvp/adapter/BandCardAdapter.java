/*
 * Feeds BandCardModel entries to BaseAdapter and builds every row, whatever its view type, from
 * the item_account_bank layout bound through an AccountBankHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AccountBankHolder;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class BandCardAdapter extends BaseAdapter<BandCardModel> {

    public BandCardAdapter(List<BandCardModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<BandCardModel> getHolder(View v, int viewType) {
        // A new holder is made for each view passed in; viewType is not consulted here or in
        // getLayoutId.
        return new AccountBankHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_account_bank;
    }
}

/*
 * Binds a list of PageProductResponse items to rows that all use the item_all_trial layout and an
 * AllTrialGoodsHolder, since neither override looks at the view type.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AllTrialGoodsHolder;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AllTrialGoodsAdapter extends BaseAdapter<PageProductResponse> {

    public AllTrialGoodsAdapter(List<PageProductResponse> mData) {
        super(mData);
    }

    @Override
    public BaseHolder<PageProductResponse> getHolder(View v, int viewType) {
        // Only the row view is passed, so the adapter shares no extra state with the holder.
        return new AllTrialGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_all_trial;
    }
}

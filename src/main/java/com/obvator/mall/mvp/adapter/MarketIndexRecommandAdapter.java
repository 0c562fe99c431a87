/*
 * Lists MarketRecommedModuleModel entries, each shown by MarketIndexRecommandHolder; every
 * position shares one row kind, so both overrides ignore viewType.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.index.MarketIndexRecommandHolder;
import com.obvator.mall.mvp.model.entity.product.MarketRecommedModuleModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MarketIndexRecommandAdapter extends BaseAdapter<MarketRecommedModuleModel> {
    public MarketIndexRecommandAdapter(List<MarketRecommedModuleModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<MarketRecommedModuleModel> getHolder(View v, int viewType) {
        // The holder is created around whatever view is passed, so it and the layout below must be
        // changed together.
        return new MarketIndexRecommandHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Layout not shared with any other adapter here. The holder's view lookups depend on it.
        return R.layout.item_index_ma_recommand;
    }
}

/*
 * Shows PageProductResponse items as LikeGoodsHolder rows built from item_home_product, with a
 * single row kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.LikeGoodsHolder;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class LikeGoodsAdapter extends BaseAdapter<PageProductResponse> {
    public LikeGoodsAdapter(List<PageProductResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<PageProductResponse> getHolder(View v, int viewType) {
        return new LikeGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // RelationGoodsAdapter returns the same layout, so LikeGoodsHolder and RelationGoodsHolder
        // both look up their views in it.
        return R.layout.item_home_product;
    }
}

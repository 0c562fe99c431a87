/*
 * Shows RelationProductResponse entries as RelationGoodsHolder rows, with one row kind for all
 * positions.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.RelationGoodsHolder;
import com.obvator.mall.mvp.model.entity.product.RelationProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class RelationGoodsAdapter extends BaseAdapter<RelationProductResponse> {
    public RelationGoodsAdapter(List<RelationProductResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<RelationProductResponse> getHolder(View v, int viewType) {
        return new RelationGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // LikeGoodsAdapter returns this layout as well, so any view id RelationGoodsHolder looks
        // up must stay in item_home_product for both adapters.
        return R.layout.item_home_product;
    }
}

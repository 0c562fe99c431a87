/*
 * Binds ProductModel items to item_index_product_info rows through RecommandGoodsHolder, with one
 * row type for every position.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.index.RecommandGoodsHolder;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class RecommandGoodsAdapter extends BaseAdapter<ProductModel> {

    public RecommandGoodsAdapter(List<ProductModel> mDatas) {
        super(mDatas);
    }

    @Override
    public BaseHolder<ProductModel> getHolder(View v, int viewType) {
        // Same ProductModel type as NewGoodsAdapter and MarketHomeGoodsAdapter, but a different
        // holder and layout.
        return new RecommandGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_index_product_info;
    }
}

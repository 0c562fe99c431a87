/*
 * Lists cart Product items, each bound by GoodsHolder into an item_normal_cart row; there is one
 * row type, so getHolder and getLayoutId never branch.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.cart.GoodsHolder;
import com.obvator.mall.mvp.holder.cart.TitleHolder;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CartGoodsAdapter extends BaseAdapter<Product> {

    public CartGoodsAdapter(TitleHolder holder, List<Product> mData){
        super(mData);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        // Every view type gets a GoodsHolder, matching the single layout returned below.
        return new GoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_normal_cart;
    }
}

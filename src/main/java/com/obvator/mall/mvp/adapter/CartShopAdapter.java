/*
 * Renders each CartShop as a row bound by TitleHolder on the item_normal_cart_title layout; the
 * same TitleHolder type is accepted by CartGoodsAdapter's constructor.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.cart.TitleHolder;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CartShopAdapter extends BaseAdapter<CartShop> {


    public CartShopAdapter(List<CartShop> mData){
        super(mData);
    }

    @Override
    public BaseHolder<CartShop> getHolder(View v, int viewType) {
        return new TitleHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_normal_cart_title;
    }

}

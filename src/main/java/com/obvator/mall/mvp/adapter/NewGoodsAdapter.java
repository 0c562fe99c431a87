/*
 * Binds ProductModel items to item_home_module rows with NewGoodsHolder; unlike
 * MarketHomeGoodsAdapter, it has one row type, so null entries get no separate layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.index.NewGoodsHolder;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class NewGoodsAdapter extends BaseAdapter<ProductModel>{

    public NewGoodsAdapter(List<ProductModel> mDatas) {
        super(mDatas);
    }

    @Override
    public BaseHolder<ProductModel> getHolder(View v, int viewType) {
        // Same holder class for every position and view type.
        return new NewGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_module;
    }
}

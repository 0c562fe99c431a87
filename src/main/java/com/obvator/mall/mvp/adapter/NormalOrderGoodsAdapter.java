/*
 * Binds cart Product items to item_normal_order_goods rows through NormalOrderGoodsHolder, with no
 * view-type branching in either override.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.NormalOrderGoodsHolder;
import com.obvator.mall.mvp.holder.NormalOrderTitleHolder;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class NormalOrderGoodsAdapter extends BaseAdapter<Product> {


    public NormalOrderGoodsAdapter(NormalOrderTitleHolder holder, List<Product> mDataList) {
        super(mDataList);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        // One holder type for every row, matching the single layout id below.
        return new NormalOrderGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_normal_order_goods;
    }
}

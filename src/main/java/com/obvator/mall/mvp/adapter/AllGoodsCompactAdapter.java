/*
 * Uses the same AllGoodsHolder as AllGoodsAdapter and AllGoodsItemAdapter but inflates
 * item_all_goods_compact, so each layout must offer whatever views that shared holder binds.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AllGoodsHolder;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AllGoodsCompactAdapter extends BaseAdapter<PageProductResponse> {
    public AllGoodsCompactAdapter(List<PageProductResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<PageProductResponse> getHolder(View v, int viewType) {
        return new AllGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_all_goods_compact;
    }
}

/*
 * Shows OrderProductResponse items as item_refund_goods rows via TranRecordGoodsHolder; getHolder
 * and getLayoutId ignore the view type.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.TranRecordGoodsHolder;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class TranRecordGoodsAdapter extends BaseAdapter<OrderProductResponse> {
    public TranRecordGoodsAdapter(List<OrderProductResponse> mData) {
        super(mData);
    }

    @Override
    public BaseHolder<OrderProductResponse> getHolder(View v, int viewType) {
        // Takes the same item type as the invoice goods adapters but binds it with its own holder
        // and layout.
        return new TranRecordGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_refund_goods;
    }
}

/*
 * Lists ProductLadderResponse entries, each as a LadderPriceHolder row inflated from
 * item_dialog_product_detail_price, with one row kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.LadderPriceHolder;
import com.obvator.mall.mvp.model.entity.product.ProductLadderResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class LadderPriceAdapter extends BaseAdapter<ProductLadderResponse> {

    public LadderPriceAdapter(List<ProductLadderResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ProductLadderResponse> getHolder(View v, int viewType) {
        return new LadderPriceHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // No other adapter here returns this id, so changing it affects only LadderPriceHolder.
        return R.layout.item_dialog_product_detail_price;
    }
}

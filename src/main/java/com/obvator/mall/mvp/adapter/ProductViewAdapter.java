/*
 * Lists ProductViewResponse entries, using a null entry as a footer row of type 0 and any other
 * entry as type 1. Type 1 rows pair item_mine_point with a MinePointHolder, and other types pair
 * the footer layout with a ProductViewHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.MinePointHolder;
import com.obvator.mall.mvp.holder.ProductViewHolder;
import com.obvator.mall.mvp.model.entity.product.ProductViewResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ProductViewAdapter extends BaseAdapter<ProductViewResponse> {

    public ProductViewAdapter(List<ProductViewResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ProductViewResponse> getHolder(View v, int viewType) {
        if (viewType == 1) {
            // MinePointHolder receives the adapter's own list reference, so it reads the same
            // entries the adapter renders, null footer markers included.
            return new MinePointHolder(v, mDataList);
        }
        return new ProductViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_mine_point;
        }
        return R.layout.layout_footer;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null) {
            return 0;
        }

        return 1;
    }
}

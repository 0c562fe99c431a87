/*
 * Mixes two row kinds in one list of ProductModel: getItemViewType marks each position, and
 * getHolder and getLayoutId turn that mark into a matching holder and layout. A non-null entry
 * gets type 1, MarketHomeGoodsHolder and item_home_market; a null entry gets type 0,
 * HomeProductHolder and item_home_product.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.HomeProductHolder;
import com.obvator.mall.mvp.holder.MarketHomeGoodsHolder;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MarketHomeGoodsAdapter extends BaseAdapter<ProductModel> {

    public MarketHomeGoodsAdapter(List<ProductModel> mDataList) {
        super(mDataList);
    }

    @Override
    public BaseHolder<ProductModel> getHolder(View view, int viewType) {
        // Declared raw, so either holder class can be assigned without a generic check.
        BaseHolder holder;
        if (viewType == 1) {
            holder = new MarketHomeGoodsHolder(view);
        } else {
            holder = new HomeProductHolder(view);
        }
        return holder;
    }

    // A null entry is shown with the placeholder layout
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null) return 0;
        else return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = 0;
        if (viewType == 1) {
            layoutId = R.layout.item_home_market;
        } else {
            layoutId = R.layout.item_home_product;
        }
        return layoutId;
    }
}

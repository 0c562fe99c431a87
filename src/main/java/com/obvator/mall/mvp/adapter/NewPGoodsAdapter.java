/*
 * Shows PageProductResponse entries in two row kinds. A non-null entry is type 1, with
 * NewPGoodsHolder on item_new_product_goods; a null entry is type 0, with PageProductHolder on
 * item_search_result.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.NewPGoodsHolder;
import com.obvator.mall.mvp.holder.PageProductHolder;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class NewPGoodsAdapter extends BaseAdapter<PageProductResponse> {
    public NewPGoodsAdapter(List<PageProductResponse> itemList) {
        super(itemList);
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [a, null] this gives 1, 0. getHolder and getLayoutId both test only for 1, so
        // they must change together with this method.
        return mDataList.get(position) == null ? 0 : 1;
    }

    @Override
    public BaseHolder<PageProductResponse> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new NewPGoodsHolder(v);
        } else {
            return new PageProductHolder(v);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_new_product_goods : R.layout.item_search_result;
    }
}

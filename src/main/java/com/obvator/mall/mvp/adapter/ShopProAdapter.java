/*
 * Binds each BriefProductModel through ShopProHolder on item_shop_pro. getItemViewType is not
 * overridden here and viewType is ignored, so there is only one row kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ShopProHolder;
import com.obvator.mall.mvp.model.entity.shop.BriefProductModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ShopProAdapter extends BaseAdapter<BriefProductModel> {

    public ShopProAdapter(List<BriefProductModel> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<BriefProductModel> getHolder(View v, int viewType) {
        return new ShopProHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_shop_pro;
    }
}

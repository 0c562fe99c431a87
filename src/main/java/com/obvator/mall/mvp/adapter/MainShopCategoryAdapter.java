/*
 * Lists ShopProductCategoryModel entries, each wrapped by MainShopCategoryHolder; there is a
 * single row kind, so viewType has no effect on the holder or the layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.cate.MainShopCategoryHolder;
import com.obvator.mall.mvp.model.entity.shop.ShopProductCategoryModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MainShopCategoryAdapter extends BaseAdapter<ShopProductCategoryModel> {
    public MainShopCategoryAdapter(List<ShopProductCategoryModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ShopProductCategoryModel> getHolder(View v, int viewType) {
        // A new holder is made for every view handed in, and the adapter itself declares no
        // fields.
        return new MainShopCategoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Same layout id as MainTrialCategoryAdapter, so both holders read their views
        // from one layout.
        return R.layout.item_category_trial_name;
    }
}

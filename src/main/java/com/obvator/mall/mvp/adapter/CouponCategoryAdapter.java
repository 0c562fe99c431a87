/*
 * Shows Category entries through CouponCategoryHolder on item_coupon_category, with one row kind.
 * Both methods return the same value whatever viewType they receive.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CouponCategoryHolder;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CouponCategoryAdapter extends BaseAdapter<Category> {

    public CouponCategoryAdapter(List<Category> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<Category> getHolder(View v, int viewType) {
        return new CouponCategoryHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coupon_category;
    }
}

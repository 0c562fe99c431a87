package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CouponCenterHolder;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

/**
 * This reuses CouponCenterHolder, but with item_coupon. That layout therefore has to carry
 * whatever views CouponCenterHolder binds.
 */
public class CouponCenterGridAdapter extends BaseAdapter<CouponResponse> {

    public CouponCenterGridAdapter(List<CouponResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<CouponResponse> getHolder(View v, int viewType) {
        return new CouponCenterHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coupon;
    }
}

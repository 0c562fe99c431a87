/*
 * Binds each CouponResponse through NormalOrderCouponHolder on item_normal_order_coupon, with a
 * single row kind. CouponCenterAdapter shows the same model type with a different holder and
 * layout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.NormalOrderCouponHolder;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class NormalOrderCouponAdapter extends BaseAdapter<CouponResponse> {
    public NormalOrderCouponAdapter(List<CouponResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<CouponResponse> getHolder(View v, int viewType) {
        return new NormalOrderCouponHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_normal_order_coupon;
    }
}

/*
 * Binds CouponResponse entries to item_unnormal_order_coupon rows through
 * UnNormalOrderCouponHolder, with the same layout and holder at every position.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.UnNormalOrderCouponHolder;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class UnNormalOrderCouponAdapter extends BaseAdapter<CouponResponse> {

    public UnNormalOrderCouponAdapter(List<CouponResponse> mData){
        super(mData);
    }

    @Override
    public BaseHolder<CouponResponse> getHolder(View v, int viewType) {
        return new UnNormalOrderCouponHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Returned regardless of view type, consistent with getHolder returning one holder class.
        return R.layout.item_unnormal_order_coupon;
    }
}

/*
 * Shows UserCouponModel rows through CouponUsableHolder on item_coupon, the layout that
 * CouponCenterGridAdapter also uses for its non-null rows. viewType is ignored, so there is one
 * row kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CouponUsableHolder;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CouponUsableAdapter extends BaseAdapter<UserCouponModel> {

    public CouponUsableAdapter(List<UserCouponModel> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<UserCouponModel> getHolder(View v, int viewType) {
        return new CouponUsableHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coupon;
    }
}

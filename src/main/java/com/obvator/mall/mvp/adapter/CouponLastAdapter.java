/*
 * Binds each UserCouponModel through CouponLastHolder on item_user_coupon. CouponUsableAdapter and
 * CouponUsedAdapter take the same model type but use their own holders and layouts.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CouponLastHolder;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CouponLastAdapter extends BaseAdapter<UserCouponModel>  {
    public CouponLastAdapter(List<UserCouponModel> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<UserCouponModel> getHolder(View v, int viewType) {
        return new CouponLastHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user_coupon;
    }
}

/*
 * Fills a coupon row from a UserCouponModel with text only. It writes the display amount split at
 * the decimal point into whole and fractional views, the order-limit text, the type name, the shop
 * name after a fixed prefix, and the use-time range. It sets no listeners, visibility or
 * countdown, so each bind only rewrites these six text views.
 */
package com.obvator.mall.mvp.holder;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;
import com.obvator.mall.widget.list.BaseHolder;

public class CouponLastHolder extends BaseHolder<UserCouponModel> {

    @BindView(R.id.tv_amount)
    AppCompatTextView tv_amount;
    @BindView(R.id.tv_amount_fen)
    AppCompatTextView tv_amount_fen;
    @BindView(R.id.tv_man)
    AppCompatTextView tv_man;
    @BindView(R.id.tv_coupon_type)
    AppCompatTextView tv_coupon_type;
    @BindView(R.id.tv_limit_shop)
    AppCompatTextView tv_limit_shop;
    @BindView(R.id.tv_enable_time)
    AppCompatTextView tv_enable_time;

    public CouponLastHolder(View itemView) {
        super(itemView);
        // Must run before setData, since it assigns the six @BindView fields from itemView.
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(UserCouponModel bean, int position) {
        // Example: "5.00" shows "5" and ".00". A value without a dot clears the fraction view, so
        // a reused row keeps no old fraction.
        if (bean.showAmount.contains(".")) {
            tv_amount.setText(bean.showAmount.substring(0, bean.showAmount.indexOf(".")));
            tv_amount_fen.setText(bean.showAmount.substring(bean.showAmount.indexOf(".")));
        } else {
            tv_amount.setText(bean.showAmount);
            tv_amount_fen.setText("");
        }
        tv_man.setText(bean.showOrderAmountLimit);
        tv_coupon_type.setText(bean.couponTypeName);
        tv_limit_shop.setText("限店铺：" + bean.shopName);
        // Shows the use-time range, not the claim-time range the coupon-center row displays.
        tv_enable_time.setText(bean.useTimeRange);
    }
}

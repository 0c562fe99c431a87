/*
 * Shows one coupon in an order's coupon list and reports taps on its check box through the
 * EventBus default instance. setData splits the amount text into whole and fractional parts, fills
 * the condition, type, shop and time texts, and draws the check image from isSelected. A tap posts
 * a CouponUsedCancelEvent but does not change the image itself; the image changes only when the
 * row is bound again.
 */
package com.obvator.mall.mvp.holder;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.event.CouponUsedCancelEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class NormalOrderCouponHolder extends BaseHolder<CouponResponse> {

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
    @BindView(R.id.checkImageView)
    AppCompatImageView checkImageView;//勾选状态


    public NormalOrderCouponHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(CouponResponse data, int position) {
        // Splits at the first '.': "12.50" gives "12" and ".50". "20" gives "20" and an empty
        // fraction, which also clears text left by a recycled row.
        if (data.showAmount.contains(".")) {
            tv_amount.setText(data.showAmount.substring(0, data.showAmount.indexOf(".")));
            tv_amount_fen.setText(data.showAmount.substring(data.showAmount.indexOf(".")));
        } else {
            tv_amount.setText(data.showAmount);
            tv_amount_fen.setText("");
        }

        tv_man.setText(data.showOrderAmountLimit);
        tv_coupon_type.setText(data.couponTypeName);
        tv_limit_shop.setText("限店铺：" + data.shopName);
        tv_enable_time.setText(data.useTimeRange);

        checkImageView.setImageResource(data.isSelected ? R.drawable.check_selected : R.drawable.check_unselected);

        checkImageView.setOnClickListener(v -> {
            CouponUsedCancelEvent couponUsedCancelEvent = new CouponUsedCancelEvent();
            // type 0 is sent for a coupon that is currently selected and 1 for one that is not,
            // together with the coupon id.
            if (data.isSelected) {
                couponUsedCancelEvent.type = 0;
            } else {
                couponUsedCancelEvent.type = 1;
            }

            couponUsedCancelEvent.couponId = data.id;
            EventBus.getDefault().post(couponUsedCancelEvent);
        });
    }
}

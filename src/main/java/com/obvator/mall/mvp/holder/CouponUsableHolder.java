/*
 * Fills a usable-coupon row from a UserCouponModel. It writes the amount split at the decimal
 * point, the limit, type name, shop and use-time text, and then picks an expiry tag image from
 * tagType. The text views are rewritten on every bind. The tag view changes only for tagType 0, 1
 * and 2.
 */
package com.obvator.mall.mvp.holder;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;
import com.obvator.mall.widget.list.BaseHolder;

public class CouponUsableHolder extends BaseHolder<UserCouponModel> {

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
    @BindView(R.id.img_get_status)
    AppCompatImageView img_get_status;

    public CouponUsableHolder(View itemView) {
        super(itemView);
        // Must run before setData, since it assigns the seven @BindView fields from itemView.
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(UserCouponModel bean, int position) {
        // Example: "20.5" shows "20" and ".5"; "20" shows "20" and clears the fraction view so a
        // reused row keeps no old fraction.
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
        tv_enable_time.setText(bean.useTimeRange);

        // Types 1 and 2 each show a different tag image. Type 0 hides the tag with INVISIBLE,
        // which keeps its space so the row layout does not shift. Any other value leaves the tag
        // as the previous row set it.
        switch (bean.tagType) {
            case 1:
                img_get_status.setVisibility(View.VISIBLE);
                img_get_status.setImageResource(R.mipmap.tag_will_expire);
                break;
            case 2:
                img_get_status.setVisibility(View.VISIBLE);
                img_get_status.setImageResource(R.mipmap.tag_today_expire);
                break;
            case 0:
                img_get_status.setVisibility(View.INVISIBLE);
                break;
        }
    }
}

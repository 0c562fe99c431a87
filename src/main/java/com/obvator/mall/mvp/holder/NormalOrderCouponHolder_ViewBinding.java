/*
 * Links a NormalOrderCouponHolder's seven annotated view fields to the views in its row, and later
 * clears them. The constructor assigns each view after checking its id and class. unbind nulls the
 * same seven fields, once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class NormalOrderCouponHolder_ViewBinding implements Unbinder {
    private NormalOrderCouponHolder target;

    public NormalOrderCouponHolder_ViewBinding(NormalOrderCouponHolder target, View source) {
        this.target = target;

        // A view missing from source, or of a class other than the one passed, makes this lookup
        // throw with the field name in the message.
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        target.tv_amount_fen = Utils.findRequiredViewAsType(source, R.id.tv_amount_fen, "field 'tv_amount_fen'", AppCompatTextView.class);
        target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", AppCompatTextView.class);
        target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", AppCompatTextView.class);
        target.tv_limit_shop = Utils.findRequiredViewAsType(source, R.id.tv_limit_shop, "field 'tv_limit_shop'", AppCompatTextView.class);
        target.tv_enable_time = Utils.findRequiredViewAsType(source, R.id.tv_enable_time, "field 'tv_enable_time'", AppCompatTextView.class);
        // checkImageView must be an AppCompatImageView, since setData sets image resources and a
        // click listener on it.
        target.checkImageView = Utils.findRequiredViewAsType(source, R.id.checkImageView, "field 'checkImageView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        NormalOrderCouponHolder target = this.target;
        // Null here means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_amount = null;
        target.tv_amount_fen = null;
        target.tv_man = null;
        target.tv_coupon_type = null;
        target.tv_limit_shop = null;
        target.tv_enable_time = null;
        target.checkImageView = null;
    }
}

/*
 * Fills one coupon row from a CouponResponse. It splits the display amount into whole and
 * fractional views and copies the order-limit, type, shop and validity texts as given.
 */
package com.obvator.mall.mvp.holder;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class UnNormalOrderCouponHolder extends BaseHolder<CouponResponse> {

  @BindView(R.id.tv_amount) AppCompatTextView tv_amount;
  @BindView(R.id.tv_amount_fen) AppCompatTextView tv_amount_fen;
  @BindView(R.id.tv_man) AppCompatTextView tv_man;
  @BindView(R.id.tv_coupon_type) AppCompatTextView tv_coupon_type;
  @BindView(R.id.tv_limit_shop) AppCompatTextView tv_limit_shop;
  @BindView(R.id.tv_enable_time) AppCompatTextView tv_enable_time;

  public UnNormalOrderCouponHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  /**
   * SuppressLint silences the lint warning about the concatenated text passed to setText below.
   */
  @SuppressLint("SetTextI18n") @Override public void setData(CouponResponse data, int position) {
    // showAmount must be non-null. "10.50" splits at its first dot into "10" and ".50". "10" fills
    // the whole part and clears the fraction, so a reused row drops an older fraction.
    if (data.showAmount.contains(".")) {
      tv_amount.setText(data.showAmount.substring(0, data.showAmount.indexOf(".")));
      tv_amount_fen.setText(data.showAmount.substring(data.showAmount.indexOf(".")));
    } else {
      tv_amount.setText(data.showAmount);
      tv_amount_fen.setText("");
    }
    tv_man.setText(data.showOrderAmountLimit);
    tv_coupon_type.setText(data.couponTypeName);
    // The shop name follows a fixed prefix; a null shopName would appear as "null" through string
    // concatenation.
    tv_limit_shop.setText("限店铺：" + data.shopName);
    tv_enable_time.setText(data.useTimeRange);
  }
}

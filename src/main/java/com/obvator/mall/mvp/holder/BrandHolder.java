/*
 * Shows a brand name as a selectable chip in a list, styled by the entry's isSelected flag.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class BrandHolder extends BaseHolder<BrandInfoResponse> {

  @BindView(R.id.tv_brand)
  AppCompatTextView tv_brand;

  public BrandHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void setData(BrandInfoResponse data, int position) {
    tv_brand.setText(data.brandName);

    // Both branches set the colour and background so a reused row never keeps the other state. The
    // holder only reads isSelected and does not change it.
    if (data.isSelected) {//选中的颜色
      tv_brand.setTextColor(Color.parseColor("#D2000F"));
      tv_brand.setBackgroundResource(R.drawable.bg_brand_bg_focus);
    } else {
      tv_brand.setTextColor(Color.parseColor("#3C3E40"));
      tv_brand.setBackgroundResource(R.drawable.bg_brand_bg_un);
    }

  }

}

/*
 * Renders one trial category chip, writing its name and switching the text color and border
 * drawable according to isSelected.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.TrailCategoryResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class TrialCategoryHolder extends BaseHolder<TrailCategoryResponse> {
  @BindView(R.id.tv_brand) AppCompatTextView tv_brand;

  public TrialCategoryHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  @Override public void setData(TrailCategoryResponse data, int position) {
    tv_brand.setText(data.categoryName);
    // Both branches set the color and the background, so a recycled chip always reflects the
    // current item's selection rather than the previous one's.
    if (data.isSelected) {
      tv_brand.setTextColor(Color.parseColor("#D2000F"));
      tv_brand.setBackgroundResource(R.drawable.shape_bg_eb575f_border);
    } else {
      tv_brand.setTextColor(Color.parseColor("#3C3E40"));
      tv_brand.setBackgroundResource(R.drawable.shape_bg_9a9caa_border);
    }
  }
}

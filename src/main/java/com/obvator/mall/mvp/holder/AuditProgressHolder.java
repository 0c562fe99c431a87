/*
 * Declares the views of one after-sales progress row: time, title, status dot, the line segments
 * above and below the dot, and a detail text.
 */
package com.obvator.mall.mvp.holder;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.AftersalesScheduleModel;
import com.obvator.mall.widget.list.BaseHolder;

public class AuditProgressHolder extends BaseHolder<AftersalesScheduleModel> {

  @BindView(R.id.tv_time)
  AppCompatTextView tv_time;
  @BindView(R.id.tv_title)
  AppCompatTextView tv_title;
  @BindView(R.id.img_circle)
  ImageView img_circle;
  @BindView(R.id.tv_topline)
  AppCompatTextView tv_topline;
  @BindView(R.id.tv_downline)
  AppCompatTextView tv_downline;
  @BindView(R.id.tv_detail)
  AppCompatTextView tv_detail;

  /**
   * Passes null as the item view and binds nothing. The fields stay null until an
   * AuditProgressHolder_ViewBinding is built on a view.
   */
  protected AuditProgressHolder() {
    super(null);
  }
}

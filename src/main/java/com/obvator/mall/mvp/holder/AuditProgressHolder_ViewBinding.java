/*
 * Fills and clears the six view fields of AuditProgressHolder. The constructor finds each id under
 * source, checks the view's type and writes it into the holder. unbind nulls the same fields and
 * drops the holder reference, so a second unbind throws IllegalStateException because that
 * reference is already null.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AuditProgressHolder_ViewBinding implements Unbinder {
  private AuditProgressHolder holder;

  public AuditProgressHolder_ViewBinding(AuditProgressHolder target, View source) {
    this.holder = target;

    // The layout passed as source must contain all six ids; a missing or wrongly typed view throws
    // with the field name in its message.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'img_circle'", ImageView.class);
    target.tv_topline = Utils.findRequiredViewAsType(source, R.id.tv_topline, "field 'tv_topline'", AppCompatTextView.class);
    target.tv_downline = Utils.findRequiredViewAsType(source, R.id.tv_downline, "field 'tv_downline'", AppCompatTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AuditProgressHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_time = null;
    holder.tv_title = null;
    holder.img_circle = null;
    holder.tv_topline = null;
    holder.tv_downline = null;
    holder.tv_detail = null;
  }
}

/*
 * Fills and clears the seven view fields of AuditSchdeulHolder, including the voucher
 * RecyclerView. The constructor resolves each id under source with a type check and stores the
 * view in the holder. unbind nulls every field and the holder reference, and calling it again
 * throws IllegalStateException.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AuditSchdeulHolder_ViewBinding implements Unbinder {
  private AuditSchdeulHolder holder;

  public AuditSchdeulHolder_ViewBinding(AuditSchdeulHolder target, View source) {
    this.holder = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'img_circle'", ImageView.class);
    target.tv_topline = Utils.findRequiredViewAsType(source, R.id.tv_topline, "field 'tv_topline'", AppCompatTextView.class);
    target.tv_downline = Utils.findRequiredViewAsType(source, R.id.tv_downline, "field 'tv_downline'", AppCompatTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
    // rc_pinzheng is found as a plain RecyclerView; the holder installs its layout manager and
    // adapter later, in setData.
    target.rc_pinzheng = Utils.findRequiredViewAsType(source, R.id.rc_pinzheng, "field 'rc_pinzheng'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.holder is nulled, which marks the
    // binding as spent.
    AuditSchdeulHolder holder = this.holder;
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
    holder.rc_pinzheng = null;
  }
}

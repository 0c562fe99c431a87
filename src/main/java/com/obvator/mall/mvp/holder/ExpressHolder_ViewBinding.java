/*
 * Fills the view fields of an ExpressHolder from its item view and later clears them. The
 * constructor looks up five views by id, each checked against its declared type. unbind drops
 * those references and may run only once per instance.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ExpressHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ExpressHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type.
   */
  public ExpressHolder_ViewBinding(ExpressHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'img_circle'", ImageView.class);
    target.tv_topline = Utils.findRequiredViewAsType(source, R.id.tv_topline, "field 'tv_topline'", AppCompatTextView.class);
    target.tv_downline = Utils.findRequiredViewAsType(source, R.id.tv_downline, "field 'tv_downline'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ExpressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.img_circle = null;
    target.tv_topline = null;
    target.tv_downline = null;
  }
}

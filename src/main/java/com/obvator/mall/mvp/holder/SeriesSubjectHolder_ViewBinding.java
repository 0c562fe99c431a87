/*
 * Assigns SeriesSubjectHolder's product list and background image fields from its layout, and sets
 * them back to null on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RadiuRectangleImageView;

public class SeriesSubjectHolder_ViewBinding implements Unbinder {
  private SeriesSubjectHolder target;

  /**
   * Throws if rc_pc or img_pc_s is missing under source or has another class.
   */
  public SeriesSubjectHolder_ViewBinding(SeriesSubjectHolder target, View source) {
    this.target = target;

    target.rc_pc = Utils.findRequiredViewAsType(source, R.id.rc_pc, "field 'rc_pc'", RecyclerView.class);
    target.img_pc_s = Utils.findRequiredViewAsType(source, R.id.img_pc_s, "field 'img_pc_s'", RadiuRectangleImageView.class);
  }

  @Override
  public void unbind() {
    SeriesSubjectHolder target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_pc = null;
    target.img_pc_s = null;
  }
}

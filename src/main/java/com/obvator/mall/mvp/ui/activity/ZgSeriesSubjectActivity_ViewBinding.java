/*
 * ButterKnife binding for ZgSeriesSubjectActivity. The constructor assigns its four view fields
 * from the source view. unbind() sets them and the stored target to null, so the bound views are
 * no longer held.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ZgSeriesSubjectActivity_ViewBinding implements Unbinder {
  private ZgSeriesSubjectActivity target;

  public ZgSeriesSubjectActivity_ViewBinding(ZgSeriesSubjectActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: the layout must hold every id with the class listed.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);
    target.rc_sb = Utils.findRequiredViewAsType(source, R.id.rc_sb, "field 'rc_sb'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZgSeriesSubjectActivity target = this.target;
    // target is set to null on the first call, so calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.ns_view = null;
    target.rc_sb = null;
  }
}

/*
 * Binds and releases the one text view of ReportReasonHolder: the constructor finds tv_city under
 * source, checks that it is an AppCompatTextView and stores it in the holder's field, and unbind
 * nulls that field and throws if called again.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ReportReasonHolder_ViewBinding implements Unbinder {
  private ReportReasonHolder target;

  public ReportReasonHolder_ViewBinding(ReportReasonHolder target, View source) {
    this.target = target;

    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReportReasonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTextView = null;
  }
}

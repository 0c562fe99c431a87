/*
 * Assigns ProQAHolder's question and answer views from the ids tv_s1 and tv_answer, and clears
 * them in unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ProQAHolder_ViewBinding implements Unbinder {
  private ProQAHolder target;

  public ProQAHolder_ViewBinding(ProQAHolder target, View source) {
    this.target = target;

    target.tv_s1 = Utils.findRequiredViewAsType(source, R.id.tv_s1, "field 'tv_s1'", AppCompatTextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProQAHolder target = this.target;
    // target is checked and cleared before the fields, so a repeated unbind throws
    // IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_s1 = null;
    target.tv_answer = null;
  }
}

/*
 * Sets and clears the tv_guige field of a GuiGeHolder. The constructor looks it up by id in the
 * item view, and unbind, allowed once, nulls it.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class GuiGeHolder_ViewBinding implements Unbinder {
  private GuiGeHolder target;

  public GuiGeHolder_ViewBinding(GuiGeHolder target, View source) {
    this.target = target;

    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GuiGeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.tv_guige = null;
  }
}

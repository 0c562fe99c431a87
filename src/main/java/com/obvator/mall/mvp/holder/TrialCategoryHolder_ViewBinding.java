/*
 * Binds the single tv_brand text view of a TrialCategoryHolder by id and clears it on unbind; the
 * lookup throws if the id is missing or of another type.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TrialCategoryHolder_ViewBinding implements Unbinder {
  private TrialCategoryHolder target;

  public TrialCategoryHolder_ViewBinding(TrialCategoryHolder target, View source) {
    this.target = target;

    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TrialCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind hits the guard and throws.
    this.target = null;

    target.tv_brand = null;
  }
}

/*
 * Binds TrialFilterPopup_blk's brand and subcategory RecyclerViews and its clean and confirm
 * buttons from the inflated layout, and unbind nulls them again. Every id is required, so a layout
 * without rc_brand or rc_subcategory makes binding throw even when the matching list is empty.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TrialFilterPopup_blk_ViewBinding implements Unbinder {
  private TrialFilterPopup_blk target;

  public TrialFilterPopup_blk_ViewBinding(TrialFilterPopup_blk target, View source) {
    this.target = target;

    target.rc_subcategory = Utils.findRequiredViewAsType(source, R.id.rc_subcategory, "field 'rc_subcategory'", RecyclerView.class);
    target.rc_brand = Utils.findRequiredViewAsType(source, R.id.rc_brand, "field 'rc_brand'", RecyclerView.class);
    target.btn_clean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btn_clean'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TrialFilterPopup_blk target = this.target;
    // Only one unbind is allowed, because the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_subcategory = null;
    target.rc_brand = null;
    target.btn_clean = null;
    target.btn_sure = null;
  }
}

/*
 * Binds TrialFilterPopup's two QMUIFloatLayout containers and its clean and confirm buttons from
 * the inflated layout, and unbind nulls them again. Each lookup fails at bind time if its id is
 * missing or the view has another type, so the layout must provide all four views.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;

public class TrialFilterPopup_ViewBinding implements Unbinder {
  private TrialFilterPopup target;

  public TrialFilterPopup_ViewBinding(TrialFilterPopup target, View source) {
    this.target = target;

    target.floatlayout_cate = Utils.findRequiredViewAsType(source, R.id.floatlayout_cate, "field 'floatlayout_cate'", QMUIFloatLayout.class);
    target.floatlayout_brand = Utils.findRequiredViewAsType(source, R.id.floatlayout_brand, "field 'floatlayout_brand'", QMUIFloatLayout.class);
    target.btn_clean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btn_clean'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TrialFilterPopup target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatlayout_cate = null;
    target.floatlayout_brand = null;
    target.btn_clean = null;
    target.btn_sure = null;
  }
}

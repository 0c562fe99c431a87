/*
 * Connects OrgCheckTypeActivity's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id under the source view and casts it to the field's type
 * through Utils.findRequiredViewAsType. unbind drops the stored target and sets every one of those
 * fields back to null. A binding can be cleared only once: a second unbind finds target null and
 * throws IllegalStateException.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

public class OrgCheckTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind uses null to detect that it already ran.
   */
  private OrgCheckTypeActivity target;

  /**
   * Fills all sixteen fields before returning, so the activity can use any of them as soon as
   * binding finishes.
   */
  public OrgCheckTypeActivity_ViewBinding(OrgCheckTypeActivity target, View source) {
    this.target = target;

    // The quoted field name is the label findRequiredViewAsType puts into its exception when the
    // id is missing or has another view type.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AppCompatTextView.class);
    target.tv_type_notes = Utils.findRequiredViewAsType(source, R.id.tv_type_notes, "field 'tv_type_notes'", AppCompatTextView.class);
    target.tv_type_choose = Utils.findRequiredViewAsType(source, R.id.tv_type_choose, "field 'tv_type_choose'", AppCompatTextView.class);
    target.img_type1 = Utils.findRequiredViewAsType(source, R.id.img_type1, "field 'img_type1'", ImageView.class);
    target.img_type2 = Utils.findRequiredViewAsType(source, R.id.img_type2, "field 'img_type2'", ImageView.class);
    target.tv_type1_name = Utils.findRequiredViewAsType(source, R.id.tv_type1_name, "field 'tv_type1_name'", AppCompatTextView.class);
    target.tv_type2_name = Utils.findRequiredViewAsType(source, R.id.tv_type2_name, "field 'tv_type2_name'", AppCompatTextView.class);
    target.tv_type1_note = Utils.findRequiredViewAsType(source, R.id.tv_type1_note, "field 'tv_type1_note'", AppCompatTextView.class);
    target.tv_type2_note = Utils.findRequiredViewAsType(source, R.id.tv_type2_note, "field 'tv_type2_note'", AppCompatTextView.class);
    target.layout_type2 = Utils.findRequiredViewAsType(source, R.id.layout_type2, "field 'layout_type2'", QMUIRoundLinearLayout.class);
    target.layout_type1 = Utils.findRequiredViewAsType(source, R.id.layout_type1, "field 'layout_type1'", QMUIRoundLinearLayout.class);
    target.btn_check_again = Utils.findRequiredViewAsType(source, R.id.btn_check_again, "field 'btn_check_again'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first because the field is cleared right after, and the local is
    // still needed to null the views.
    OrgCheckTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old layout's views.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.tv_type = null;
    target.tv_company_name = null;
    target.tv_type_notes = null;
    target.tv_type_choose = null;
    target.img_type1 = null;
    target.img_type2 = null;
    target.tv_type1_name = null;
    target.tv_type2_name = null;
    target.tv_type1_note = null;
    target.tv_type2_note = null;
    target.layout_type2 = null;
    target.layout_type1 = null;
    target.btn_check_again = null;
  }
}

/*
 * Connects the fourteen view fields of ArgumentTwoActivity to the views of its inflated layout and
 * releases them again on unbind. The constructor looks up each id in source, verifies the view
 * class and assigns it to the matching field. Until then the activity's listeners and initData
 * cannot touch those fields. unbind nulls the same fields so the activity stops holding its views,
 * and it may be called only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ArgumentTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind sets this to null, which marks the binding as spent.
   */
  private ArgumentTwoActivity target;

  public ArgumentTwoActivity_ViewBinding(ArgumentTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view has
    // a different class. For example, the form fields must be edit texts while the date and
    // long-term fields are plain text views.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AppCompatEditText.class);
    target.tv_company_legal = Utils.findRequiredViewAsType(source, R.id.tv_company_legal, "field 'tv_company_legal'", AppCompatEditText.class);
    target.tv_company_start_time = Utils.findRequiredViewAsType(source, R.id.tv_company_start_time, "field 'tv_company_start_time'", AppCompatTextView.class);
    target.tv_company_end_time = Utils.findRequiredViewAsType(source, R.id.tv_company_end_time, "field 'tv_company_end_time'", AppCompatTextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", AppCompatEditText.class);
    target.tv_company_mobile = Utils.findRequiredViewAsType(source, R.id.tv_company_mobile, "field 'tv_company_mobile'", AppCompatEditText.class);
    target.tv_company_bank = Utils.findRequiredViewAsType(source, R.id.tv_company_bank, "field 'tv_company_bank'", AppCompatEditText.class);
    target.tv_company_banknum = Utils.findRequiredViewAsType(source, R.id.tv_company_banknum, "field 'tv_company_banknum'", AppCompatEditText.class);
    target.tv_company_num = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tv_company_num'", AppCompatEditText.class);
    // The long-term toggle is a text view because its checked state is drawn through its left
    // compound drawable.
    target.tv_company_long_time = Utils.findRequiredViewAsType(source, R.id.tv_company_long_time, "field 'tv_company_long_time'", AppCompatTextView.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", AppCompatButton.class);
    target.img_license = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'img_license'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArgumentTwoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears exactly the set the constructor filled, so a view added to one list must also be
    // added to the other.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_company_name = null;
    target.tv_company_legal = null;
    target.tv_company_start_time = null;
    target.tv_company_end_time = null;
    target.tv_company_address = null;
    target.tv_company_mobile = null;
    target.tv_company_bank = null;
    target.tv_company_banknum = null;
    target.tv_company_num = null;
    target.tv_company_long_time = null;
    target.btn_change = null;
    target.img_license = null;
  }
}

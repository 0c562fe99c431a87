/*
 * Connects AddressHolder's eight views, including the swipe menu layout and the edit, set-default
 * and delete controls, to their ids in the row view, and releases them on unbind. Each binding
 * serves one holder: unbind clears its reference to the holder first, so it can run only once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.obvator.mall.R;

public class AddressHolder_ViewBinding implements Unbinder {
  private AddressHolder target;

  /**
   * Every view is required: a missing id or a view of another type throws with the quoted field
   * name, so the holder is never left with a partly bound row.
   */
  public AddressHolder_ViewBinding(AddressHolder target, View source) {
    this.target = target;

    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", SwipeHorizontalMenuLayout.class);
    target.tv_isdefault = Utils.findRequiredViewAsType(source, R.id.tv_isdefault, "field 'tv_isdefault'", AppCompatTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    target.img_editaddress = Utils.findRequiredViewAsType(source, R.id.img_editaddress, "field 'img_editaddress'", ImageView.class);
    target.tv_update_default = Utils.findRequiredViewAsType(source, R.id.tv_update_default, "field 'tv_update_default'", AppCompatTextView.class);
    target.tv_update_delete = Utils.findRequiredViewAsType(source, R.id.tv_update_delete, "field 'tv_update_delete'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AddressHolder target = this.target;
    // Throws on a repeat call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLayout = null;
    target.tv_isdefault = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.img_editaddress = null;
    target.tv_update_default = null;
    target.tv_update_delete = null;
  }
}

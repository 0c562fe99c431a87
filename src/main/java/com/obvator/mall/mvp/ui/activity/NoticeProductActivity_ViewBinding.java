/*
 * Looks up the views of the arrival notice screen by resource ID and assigns them to
 * NoticeProductActivity's fields, then clears them on unbind. Each lookup throws
 * IllegalStateException if the ID is missing from source or the view has an incompatible type.
 * unbind throws the same exception when called a second time.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class NoticeProductActivity_ViewBinding implements Unbinder {
  private NoticeProductActivity target;

  public NoticeProductActivity_ViewBinding(NoticeProductActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = 
        Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = 
        Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.ed_name = 
        Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", AppCompatEditText.class);
    target.ed_phone = 
        Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", AppCompatEditText.class);
    target.tv_unit = 
        Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", AppCompatTextView.class);
    target.btn_notice = 
        Utils.findRequiredViewAsType(source, R.id.btn_notice, "field 'btn_notice'", Button.class);
    // The field names differ from the IDs from here on. The quoted text in any error message uses
    // the field name, so look up the ID in the layout when a lookup fails.
    target.addTextView = 
        Utils.findRequiredViewAsType(source, R.id.img_add_product_count, "field 'addTextView'", ImageView.class);
    target.goodsCountEditText = 
        Utils.findRequiredViewAsType(source, R.id.et_product_count, "field 'goodsCountEditText'", EditText.class);
    target.reduceTextView = 
        Utils.findRequiredViewAsType(source, R.id.img_reduce_product_count, "field 'reduceTextView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw. The fields are then nulled so
    // the activity no longer references the views.
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.ed_name = null;
    target.ed_phone = null;
    target.tv_unit = null;
    target.btn_notice = null;
    target.addTextView = null;
    target.goodsCountEditText = null;
    target.reduceTextView = null;
  }
}

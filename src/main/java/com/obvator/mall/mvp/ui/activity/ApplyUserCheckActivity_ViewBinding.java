/*
 * Binds the eight @BindView fields of ApplyUserCheckActivity to views found under the given source
 * view, and clears them on unbind. Each lookup goes through findRequiredViewAsType, which also
 * checks the view class. Unbind can run only once: it drops the target, so a second call throws.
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

public class ApplyUserCheckActivity_ViewBinding implements Unbinder {
  private ApplyUserCheckActivity target;

  /**
   * Every id must exist under source with the listed class. Otherwise the lookup fails, and the
   * quoted text names the field in the error.
   */
  public ApplyUserCheckActivity_ViewBinding(ApplyUserCheckActivity target, View source) {
    this.target = target;

    target.ic_rn_pg2 = Utils.findRequiredViewAsType(source, R.id.ic_rn_pg2, "field 'ic_rn_pg2'", ImageView.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", AppCompatEditText.class);
    target.ed_idno = Utils.findRequiredViewAsType(source, R.id.ed_idno, "field 'ed_idno'", AppCompatEditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ApplyUserCheckActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views once binding ends.
    target.ic_rn_pg2 = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.btn_button = null;
    target.ed_name = null;
    target.ed_idno = null;
    target.tv_type = null;
  }
}

/*
 * Binds the result screen's views: the constructor looks up the image, the text views and the two
 * buttons in source and stores them in the activity's fields. unbind sets all of them back to null
 * and can succeed only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OpenAccountResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is caught.
   */
  private OpenAccountResultActivity target;

  /**
   * Each findRequiredViewAsType call throws if its id is not found in source or the view is not of
   * the requested class.
   */
  public OpenAccountResultActivity_ViewBinding(OpenAccountResultActivity target, View source) {
    this.target = target;

    target.img_result = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'img_result'", ImageView.class);
    target.tv_check_result = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tv_check_result'", AppCompatTextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", AppCompatTextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", AppCompatTextView.class);
    target.tv_notes1 = Utils.findRequiredViewAsType(source, R.id.tv_notes1, "field 'tv_notes1'", AppCompatTextView.class);
    target.tv_notes2 = Utils.findRequiredViewAsType(source, R.id.tv_notes2, "field 'tv_notes2'", AppCompatTextView.class);
    target.tv_notes3 = Utils.findRequiredViewAsType(source, R.id.tv_notes3, "field 'tv_notes3'", AppCompatTextView.class);
    target.tv_notes4 = Utils.findRequiredViewAsType(source, R.id.tv_notes4, "field 'tv_notes4'", AppCompatTextView.class);
    target.tv_notes5 = Utils.findRequiredViewAsType(source, R.id.tv_notes5, "field 'tv_notes5'", AppCompatTextView.class);
    target.btn_home = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    OpenAccountResultActivity target = this.target;
    // Calling unbind again after it has succeeded throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to every view that was bound.
    target.img_result = null;
    target.tv_check_result = null;
    target.tv_account = null;
    target.tv_mark = null;
    target.tv_notes1 = null;
    target.tv_notes2 = null;
    target.tv_notes3 = null;
    target.tv_notes4 = null;
    target.tv_notes5 = null;
    target.btn_home = null;
    target.btn_sure = null;
  }
}

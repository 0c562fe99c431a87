/*
 * Connects ArgumentOneActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id in source, checks the view's type and stores it on the
 * target. unbind then nulls the same fields so the activity no longer holds its views. The
 * constructor must run before unbind, and unbind works only once per instance.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class ArgumentOneActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ArgumentOneActivity target;

  public ArgumentOneActivity_ViewBinding(ArgumentOneActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not the given class. A layout that drops or retypes one of these views therefore fails here
    // rather than later.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", AppCompatEditText.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", AppCompatTextView.class);
    target.img_card_face = Utils.findRequiredViewAsType(source, R.id.img_card_face, "field 'img_card_face'", QMUIRadiusImageView2.class);
    target.img_card_face_btn = Utils.findRequiredViewAsType(source, R.id.img_card_face_btn, "field 'img_card_face_btn'", QMUIRadiusImageView2.class);
    target.img_card_back = Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'img_card_back'", QMUIRadiusImageView2.class);
    target.img_card_back_btn = Utils.findRequiredViewAsType(source, R.id.img_card_back_btn, "field 'img_card_back_btn'", QMUIRadiusImageView2.class);
    target.img_card_hand = Utils.findRequiredViewAsType(source, R.id.img_card_hand, "field 'img_card_hand'", QMUIRadiusImageView2.class);
    target.img_card_hand_btn = Utils.findRequiredViewAsType(source, R.id.img_card_hand_btn, "field 'img_card_hand_btn'", QMUIRadiusImageView2.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ArgumentOneActivity target = this.target;
    // A null target means unbind already ran, so repeating the call throws instead of silently
    // doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears the same fields the constructor filled, so a view added to one list must be added to
    // the other.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.ed_name = null;
    target.tv_position = null;
    target.img_card_face = null;
    target.img_card_face_btn = null;
    target.img_card_back = null;
    target.img_card_back_btn = null;
    target.img_card_hand = null;
    target.img_card_hand_btn = null;
    target.btn_next = null;
  }
}

/*
 * Connects EditColorCardActivity's view fields to the inflated layout and later releases them. The
 * constructor looks up each view by id in source and assigns it to the matching field. unbind
 * nulls those fields again so the views are no longer referenced.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class EditColorCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null once unbind has run.
   */
  private EditColorCardActivity target;

  public EditColorCardActivity_ViewBinding(EditColorCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // expected class. The quoted field name is used in that error message.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.tv_name_num = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tv_name_num'", AppCompatTextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", AppCompatEditText.class);
    target.tv_dec_num = Utils.findRequiredViewAsType(source, R.id.tv_dec_num, "field 'tv_dec_num'", AppCompatTextView.class);
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", AppCompatEditText.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.rc_ball = Utils.findRequiredViewAsType(source, R.id.rc_ball, "field 'rc_ball'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditColorCardActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset here. A view added to one list must be added
    // to the other.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.tv_name_num = null;
    target.ed_name = null;
    target.tv_dec_num = null;
    target.ed_desc = null;
    target.btn_sure = null;
    target.rc_ball = null;
  }
}

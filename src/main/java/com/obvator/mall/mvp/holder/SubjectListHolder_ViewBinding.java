/*
 * Binds the six views of a SubjectListHolder item layout into the holder's fields and later clears
 * them. The constructor looks up each view by id under source and casts it to the field's type.
 * unbind drops the holder reference and nulls every field, and each binding object may be unbound
 * only once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubjectListHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private SubjectListHolder target;

  public SubjectListHolder_ViewBinding(SubjectListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is missing under source or the view is not of the requested class.
    target.subjectImageView = Utils.findRequiredViewAsType(source, R.id.subjectImageView, "field 'subjectImageView'", AppCompatImageView.class);
    target.tv_subject_category = Utils.findRequiredViewAsType(source, R.id.tv_subject_category, "field 'tv_subject_category'", AppCompatTextView.class);
    target.tv_subject_time = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tv_subject_time'", AppCompatTextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", AppCompatTextView.class);
    target.tv_sub_view = Utils.findRequiredViewAsType(source, R.id.tv_sub_view, "field 'tv_sub_view'", AppCompatTextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubjectListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call fails the guard above instead of
    // running again.
    this.target = null;

    target.subjectImageView = null;
    target.tv_subject_category = null;
    target.tv_subject_time = null;
    target.tv_subject_name = null;
    target.tv_sub_view = null;
    target.tv_like = null;
  }
}

/*
 * Links SubjectHolder's six view fields to views in an item layout and unlinks them. The
 * constructor resolves each id under the source view with a checked lookup that throws on a
 * missing view or wrong class. unbind nulls the stored target first and then every field, and it
 * refuses a second call.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubjectHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; its null state is what marks the binding as
   * released.
   */
  private SubjectHolder target;

  public SubjectHolder_ViewBinding(SubjectHolder target, View source) {
    this.target = target;

    // The ids and field names here must match the @BindView annotations on SubjectHolder.
    target.subjectImageView = Utils.findRequiredViewAsType(source, R.id.subjectImageView, "field 'subjectImageView'", AppCompatImageView.class);
    target.tv_subject_category = Utils.findRequiredViewAsType(source, R.id.tv_subject_category, "field 'tv_subject_category'", AppCompatTextView.class);
    target.tv_subject_time = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tv_subject_time'", AppCompatTextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", AppCompatTextView.class);
    target.tv_sub_view = Utils.findRequiredViewAsType(source, R.id.tv_sub_view, "field 'tv_sub_view'", AppCompatTextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to its views.
    target.subjectImageView = null;
    target.tv_subject_category = null;
    target.tv_subject_time = null;
    target.tv_subject_name = null;
    target.tv_sub_view = null;
    target.tv_like = null;
  }
}

/*
 * Finds the image view and four text views of a CollectSubjectListHolder in its row view and
 * writes them into the holder's fields. Unbind drops them so the holder no longer refers to the
 * row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CollectSubjectListHolder_ViewBinding implements Unbinder {
  private CollectSubjectListHolder target;

  public CollectSubjectListHolder_ViewBinding(CollectSubjectListHolder target, View source) {
    this.target = target;

    // Any lookup throws, naming the field, if its id is absent from the row layout or bound to a
    // view of another type.
    target.subjectImageView = Utils.findRequiredViewAsType(source, R.id.subjectImageView, "field 'subjectImageView'", AppCompatImageView.class);
    target.tv_subject_category = Utils.findRequiredViewAsType(source, R.id.tv_subject_category, "field 'tv_subject_category'", AppCompatTextView.class);
    target.tv_subject_time = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tv_subject_time'", AppCompatTextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", AppCompatTextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CollectSubjectListHolder target = this.target;
    // target is cleared first, so calling unbind twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectImageView = null;
    target.tv_subject_category = null;
    target.tv_subject_time = null;
    target.tv_subject_name = null;
    target.tv_cancel = null;
  }
}

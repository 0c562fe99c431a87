/*
 * Looks up SubjectNotePopup's tv_sure and tv_notes by id under source, casting each to
 * AppCompatTextView, and sets both fields back to null in unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubjectNotePopup_ViewBinding implements Unbinder {
  private SubjectNotePopup target;

  public SubjectNotePopup_ViewBinding(SubjectNotePopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubjectNotePopup target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.tv_notes = null;
  }
}

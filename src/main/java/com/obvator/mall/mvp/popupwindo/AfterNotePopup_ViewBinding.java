/*
 * Connects the four views of the note popup layout to the fields of an AfterNotePopup and clears
 * them in unbind(). findRequiredViewAsType throws if an id is missing or has another type. A
 * second unbind() throws IllegalStateException, because the target is dropped before the fields
 * are nulled.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AfterNotePopup_ViewBinding implements Unbinder {
  private AfterNotePopup target;

  public AfterNotePopup_ViewBinding(AfterNotePopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
    // sr_note must be a LinearLayout in the layout, or construction fails here.
    target.sr_note = Utils.findRequiredViewAsType(source, R.id.sr_note, "field 'sr_note'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterNotePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.ed_ll = null;
    target.tv_num = null;
    target.sr_note = null;
  }
}

/*
 * Binds SuggestionNotePopup's tv_sure and tv_num as AppCompatTextView and ed_ll as
 * AppCompatEditText, each a required lookup by id under source, and nulls all three in unbind. The
 * text watcher and click listener in SuggestionNotePopup.onCreate read these fields.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SuggestionNotePopup_ViewBinding implements Unbinder {
  private SuggestionNotePopup target;

  public SuggestionNotePopup_ViewBinding(SuggestionNotePopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SuggestionNotePopup target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.ed_ll = null;
    target.tv_num = null;
  }
}

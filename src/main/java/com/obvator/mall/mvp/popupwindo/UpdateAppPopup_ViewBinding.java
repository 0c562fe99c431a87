/*
 * Looks up UpdateAppPopup's five TextViews by id in the source view and stores them in the popup's
 * package-private fields. unbind later nulls those fields and the stored target.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UpdateAppPopup_ViewBinding implements Unbinder{
  private UpdateAppPopup target;

  public UpdateAppPopup_ViewBinding(UpdateAppPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an AppCompatTextView, and it
    // names the quoted field in the message. The lookups run in this order, so the first missing
    // id stops the fields after it from being set.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.tv_new_code = Utils.findRequiredViewAsType(source, R.id.tv_new_code, "field 'tv_new_code'", AppCompatTextView.class);
    target.tv_new_note = Utils.findRequiredViewAsType(source, R.id.tv_new_note, "field 'tv_new_note'", AppCompatTextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UpdateAppPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
    target.tv_new_code = null;
    target.tv_new_note = null;
    target.tv_line = null;
  }
}

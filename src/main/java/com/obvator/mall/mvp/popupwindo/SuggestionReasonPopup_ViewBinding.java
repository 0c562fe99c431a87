/*
 * Finds SuggestionReasonPopup's rc_reason as a RecyclerView and tv_cancel as an AppCompatTextView
 * under source, both required by id, and clears them in unbind. A missing id fails with the quoted
 * field name in ButterKnife's message.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SuggestionReasonPopup_ViewBinding implements Unbinder {
  private SuggestionReasonPopup target;

  public SuggestionReasonPopup_ViewBinding(SuggestionReasonPopup target, View source) {
    this.target = target;

    target.rc_reason = Utils.findRequiredViewAsType(source, R.id.rc_reason, "field 'rc_reason'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SuggestionReasonPopup target = this.target;
    // Unbind works once; a second call sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_reason = null;
    target.tv_cancel = null;
  }
}

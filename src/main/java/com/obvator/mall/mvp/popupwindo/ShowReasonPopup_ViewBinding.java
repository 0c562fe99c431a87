/*
 * Binds ShowReasonPopup's tv_sure, tv_memo and tv_title to AppCompatTextView instances found by id
 * under source, and unbind clears them. Each lookup is required, so the layout must contain all
 * three ids.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ShowReasonPopup_ViewBinding implements Unbinder {
  private ShowReasonPopup target;

  public ShowReasonPopup_ViewBinding(ShowReasonPopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShowReasonPopup target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.tv_memo = null;
    target.tv_title = null;
  }
}

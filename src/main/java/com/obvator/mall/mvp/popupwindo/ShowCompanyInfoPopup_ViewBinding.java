/*
 * Assigns ShowCompanyInfoPopup's tv_sure, tv_memo and tv_title from views under source, each cast
 * to AppCompatTextView, and nulls them in unbind. The lookups are required, so a missing id or a
 * wrong type fails at construction, with the quoted field name in the message.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ShowCompanyInfoPopup_ViewBinding implements Unbinder {
  private ShowCompanyInfoPopup target;

  public ShowCompanyInfoPopup_ViewBinding(ShowCompanyInfoPopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShowCompanyInfoPopup target = this.target;
    // Only the first unbind succeeds; it nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.tv_memo = null;
    target.tv_title = null;
  }
}

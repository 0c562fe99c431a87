/*
 * Binds the confirm view and the input of the person popup to the fields of an AfterPersonPopup,
 * and nulls them in unbind(). A missing or mistyped view makes construction throw. unbind() throws
 * IllegalStateException if called twice, because it clears the target before the fields.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AfterPersonPopup_ViewBinding implements Unbinder {
  private AfterPersonPopup target;

  public AfterPersonPopup_ViewBinding(AfterPersonPopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AfterPersonPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.ed_ll = null;
  }
}

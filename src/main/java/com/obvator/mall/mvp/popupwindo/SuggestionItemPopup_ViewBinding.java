/*
 * Attaches SuggestionItemPopup's tv_sure and tv_cancel as AppCompatTextView and wheelview as
 * WheelView, each a required lookup by id under source, and nulls the three fields in unbind.
 * SuggestionItemPopup.onCreate reads these fields, so it depends on this binding having run first.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.obvator.mall.R;

public class SuggestionItemPopup_ViewBinding implements Unbinder {
  private SuggestionItemPopup target;

  public SuggestionItemPopup_ViewBinding(SuggestionItemPopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
  }

  @Override
  public void unbind() {
    SuggestionItemPopup target = this.target;
    // Unbind is one-shot; target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.tv_cancel = null;
    target.wheelview = null;
  }
}

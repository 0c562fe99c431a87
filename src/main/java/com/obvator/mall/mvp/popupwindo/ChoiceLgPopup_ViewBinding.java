/*
 * Binds ChoiceLgPopup's confirm and cancel text views and its WheelView by id and type. unbind
 * clears all three and refuses a second call.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.obvator.mall.R;

public class ChoiceLgPopup_ViewBinding implements Unbinder {
  private ChoiceLgPopup target;
  @UiThread
  public ChoiceLgPopup_ViewBinding(ChoiceLgPopup target, View source) {
    this.target = target;
    // A missing id, or a view of another type, makes the lookup fail with the quoted field
    // description.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'",AppCompatTextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'",AppCompatTextView.class);
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'",WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceLgPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what lets the null check above catch a repeated unbind.
    this.target = null;
    target.tv_sure = null;
    target.tv_cancel = null;
    target.wheelview = null;
  }
}

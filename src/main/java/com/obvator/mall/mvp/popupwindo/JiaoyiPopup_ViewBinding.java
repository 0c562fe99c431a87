/*
 * Binding class for JiaoyiPopup that ButterKnife.bind(this) looks up by name: it fills the close
 * and policy views from source by id and nulls them in unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class JiaoyiPopup_ViewBinding implements Unbinder {
  private JiaoyiPopup target;

  public JiaoyiPopup_ViewBinding(JiaoyiPopup target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_back_policy = Utils.findRequiredViewAsType(source, R.id.tv_back_policy, "field 'tv_back_policy'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    JiaoyiPopup target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.tv_back_policy = null;
  }
}

/*
 * Binds TrialInfoPopup's close icon and note text view by id, both required, and unbind clears
 * them so the popup no longer holds its views.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TrialInfoPopup_ViewBinding implements Unbinder {
  private TrialInfoPopup target;

  public TrialInfoPopup_ViewBinding(TrialInfoPopup target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_trial_note = Utils.findRequiredViewAsType(source, R.id.tv_trial_note, "field 'tv_trial_note'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TrialInfoPopup target = this.target;
    // Rejects a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.tv_trial_note = null;
  }
}

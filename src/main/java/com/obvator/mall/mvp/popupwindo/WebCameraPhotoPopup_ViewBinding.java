/*
 * Binds WebCameraPhotoPopup's three TextViews by id from the source view and nulls them in unbind.
 * ButterKnife.bind in the popup's onCreate creates this object.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class WebCameraPhotoPopup_ViewBinding implements Unbinder{
  private WebCameraPhotoPopup target;

  public WebCameraPhotoPopup_ViewBinding(WebCameraPhotoPopup target, View source) {
    this.target = target;

    // The order here differs from the popup's field order, which does not matter because each id
    // is looked up on its own. A missing id throws before the later fields are set.
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", AppCompatTextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", AppCompatTextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WebCameraPhotoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_camera = null;
    target.tv_photo = null;
    target.tv_cancel = null;
  }
}

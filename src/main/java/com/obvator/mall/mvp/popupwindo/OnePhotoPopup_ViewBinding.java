/*
 * Looks up OnePhotoPopup's back icon, PhotoView and image container by id in the source view and
 * assigns them to its fields. unbind() sets them back to null and refuses a second call.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.obvator.mall.R;

public class OnePhotoPopup_ViewBinding implements Unbinder {
  private OnePhotoPopup target;

  public OnePhotoPopup_ViewBinding(OnePhotoPopup target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    target.layout_img = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layout_img'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnePhotoPopup target = this.target;
    // target is null after the first unbind(), so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.photoview = null;
    target.layout_img = null;
  }
}

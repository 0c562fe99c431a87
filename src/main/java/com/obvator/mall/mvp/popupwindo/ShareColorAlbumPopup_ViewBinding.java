/*
 * Fills the four image fields of a ShareColorAlbumPopup from its view by id, casting each to
 * ImageView, and nulls them again on unbind. A missing id or a wrong view type makes the lookup
 * throw, with the field name in the message.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ShareColorAlbumPopup_ViewBinding implements Unbinder {
  private ShareColorAlbumPopup target;

  public ShareColorAlbumPopup_ViewBinding(ShareColorAlbumPopup target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.img_share_weixin = Utils.findRequiredViewAsType(source, R.id.img_share_weixin, "field 'img_share_weixin'", ImageView.class);
    target.img_share_wechart = Utils.findRequiredViewAsType(source, R.id.img_share_wechart, "field 'img_share_wechart'", ImageView.class);
    target.img_share_url = Utils.findRequiredViewAsType(source, R.id.img_share_url, "field 'img_share_url'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareColorAlbumPopup target = this.target;
    // A binding can be unbound only once: target is cleared before the fields, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.img_share_weixin = null;
    target.img_share_wechart = null;
    target.img_share_url = null;
  }
}

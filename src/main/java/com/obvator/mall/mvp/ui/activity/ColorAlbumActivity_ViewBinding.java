/*
 * Binds ColorAlbumActivity's toolbar views, album title, card list and logo image by resource id,
 * and clears them on unbind. The constructor looks up each required view under source and casts it
 * to its field type. unbind drops the activity reference and nulls all six fields, and it may run
 * only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ColorAlbumActivity_ViewBinding implements Unbinder {
  private ColorAlbumActivity target;

  public ColorAlbumActivity_ViewBinding(ColorAlbumActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the album layout
    // must contain all six ids.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.tv_album_name = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tv_album_name'", AppCompatTextView.class);
    target.rc_color_album = Utils.findRequiredViewAsType(source, R.id.rc_color_album, "field 'rc_color_album'", RecyclerView.class);
    target.img_color_logo = Utils.findRequiredViewAsType(source, R.id.img_color_logo, "field 'img_color_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorAlbumActivity target = this.target;
    // Calling unbind twice throws. The reference is cleared first, which is what makes a later
    // call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.tv_album_name = null;
    target.rc_color_album = null;
    target.img_color_logo = null;
  }
}

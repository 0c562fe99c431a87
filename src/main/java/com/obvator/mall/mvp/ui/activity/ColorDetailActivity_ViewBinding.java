/*
 * Connects ColorDetailActivity's view fields to the views in a layout. The constructor looks up
 * each id in source, casts it to the field's type, and writes it straight into the activity's
 * package-visible field. unbind drops the activity reference and sets every one of those fields
 * back to null. Calls must go constructor first, then at most one unbind; a second unbind throws
 * IllegalStateException.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;

public class ColorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ColorDetailActivity target;

  public ColorDetailActivity_ViewBinding(ColorDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not in the layout or the view has another type;
    // the quoted text names the field in that error.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.tv_color_part = Utils.findRequiredViewAsType(source, R.id.tv_color_part, "field 'tv_color_part'", AppCompatTextView.class);
    target.tv_color_qualifi = Utils.findRequiredViewAsType(source, R.id.tv_color_qualifi, "field 'tv_color_qualifi'", AppCompatTextView.class);
    target.rc_color_part = Utils.findRequiredViewAsType(source, R.id.rc_color_part, "field 'rc_color_part'", RecyclerView.class);
    target.rc_color_quality = Utils.findRequiredViewAsType(source, R.id.rc_color_quality, "field 'rc_color_quality'", RecyclerView.class);
    target.floatlayout_color_code = Utils.findRequiredViewAsType(source, R.id.floatlayout_color_code, "field 'floatlayout_color_code'", QMUIFloatLayout.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", AppCompatTextView.class);
    target.tv_banner_num = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tv_banner_num'", AppCompatTextView.class);
    target.tv_banner_circle = Utils.findRequiredViewAsType(source, R.id.tv_banner_circle, "field 'tv_banner_circle'", AppCompatTextView.class);
    target.tv_banner_mat = Utils.findRequiredViewAsType(source, R.id.tv_banner_mat, "field 'tv_banner_mat'", AppCompatTextView.class);
    target.img_has_3d = Utils.findRequiredViewAsType(source, R.id.img_has_3d, "field 'img_has_3d'", ImageView.class);
    target.img_has_scence = Utils.findRequiredViewAsType(source, R.id.img_has_scence, "field 'img_has_scence'", ImageView.class);
    target.btn_add_card = Utils.findRequiredViewAsType(source, R.id.btn_add_card, "field 'btn_add_card'", AppCompatButton.class);
    target.layout_filtrate = Utils.findRequiredViewAsType(source, R.id.layout_filtrate, "field 'layout_filtrate'", LinearLayout.class);
    target.tv_color_spc = Utils.findRequiredViewAsType(source, R.id.tv_color_spc, "field 'tv_color_spc'", AppCompatTextView.class);
    target.tv_color_desc = Utils.findRequiredViewAsType(source, R.id.tv_color_desc, "field 'tv_color_desc'", AppCompatTextView.class);
    target.tv_check_circle = Utils.findRequiredViewAsType(source, R.id.tv_check_circle, "field 'tv_check_circle'", AppCompatTextView.class);
    target.tv_check_sub = Utils.findRequiredViewAsType(source, R.id.tv_check_sub, "field 'tv_check_sub'", AppCompatTextView.class);
    target.tv_filt = Utils.findRequiredViewAsType(source, R.id.tv_filt, "field 'tv_filt'", AppCompatTextView.class);
    target.img_3d_show = Utils.findRequiredViewAsType(source, R.id.img_3d_show, "field 'img_3d_show'", ImageView.class);
    // The raw ConvenientBanner class is stored in a ConvenientBanner<String> field through an
    // unchecked conversion.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a repeated call
    // finds null and throws.
    ColorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view leaves the activity holding no view references after unbind; the field
    // list matches the lookups in the constructor one for one.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.tv_color_part = null;
    target.tv_color_qualifi = null;
    target.rc_color_part = null;
    target.rc_color_quality = null;
    target.floatlayout_color_code = null;
    target.tv_total_num = null;
    target.tv_banner_num = null;
    target.tv_banner_circle = null;
    target.tv_banner_mat = null;
    target.img_has_3d = null;
    target.img_has_scence = null;
    target.btn_add_card = null;
    target.layout_filtrate = null;
    target.tv_color_spc = null;
    target.tv_color_desc = null;
    target.tv_check_circle = null;
    target.tv_check_sub = null;
    target.tv_filt = null;
    target.img_3d_show = null;
    target.convenientBanner = null;
  }
}

/*
 * Binds each view field of ShopInfoActivity to the matching view under a source view, and later
 * clears those fields. The constructor looks up every id under source with
 * Utils.findRequiredViewAsType and stores the cast result in the activity's field. unbind nulls
 * the same fields and drops the target. The constructor must run first, and unbind may run only
 * once, because a second call throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.widget.list.RadiuRectangleImageView;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. It stays non-null until unbind, and a null value here is
   * how unbind detects that the bindings were already cleared.
   */
  private ShopInfoActivity target;

  /**
   * Every lookup runs under source, so all listed ids must exist in the view tree it roots. The
   * quoted "field '...'" text is only used in the exception message that the library throws when a
   * view is absent or has a different type.
   */
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
    this.target = target;

    // Each line pairs one activity field with one layout id and a class. A new bound field needs a
    // line here and a matching null assignment in unbind.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    // The lookup casts to RadiuRectangleImageView, so the layout element with this id must be of
    // that class or a subclass.
    target.img_shopImg = Utils.findRequiredViewAsType(source, R.id.img_shopImg, "field 'img_shopImg'", RadiuRectangleImageView.class);
    target.img_vr = Utils.findRequiredViewAsType(source, R.id.img_vr, "field 'img_vr'", ImageView.class);
    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", QMUIRadiusImageView2.class);
    target.tv_pro_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_name, "field 'tv_pro_shop_name'", AppCompatTextView.class);
    target.tv_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tv_sc'", AppCompatTextView.class);
    target.img_tag_shop = Utils.findRequiredViewAsType(source, R.id.img_tag_shop, "field 'img_tag_shop'", ImageView.class);
    target.img_tag_vr = Utils.findRequiredViewAsType(source, R.id.img_tag_vr, "field 'img_tag_vr'", ImageView.class);
    target.img_kc = Utils.findRequiredViewAsType(source, R.id.img_kc, "field 'img_kc'", AppCompatImageView.class);
    target.tv_pro_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_title, "field 'tv_pro_shop_title'", AppCompatTextView.class);
    target.tv_shop_local = Utils.findRequiredViewAsType(source, R.id.tv_shop_local, "field 'tv_shop_local'", AppCompatTextView.class);
    target.tv_shop_collection_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_collection_num, "field 'tv_shop_collection_num'", AppCompatTextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", AppCompatTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", AppCompatTextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", AppCompatTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    target.tv_server_time = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'tv_server_time'", AppCompatTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_copy_phone = Utils.findRequiredViewAsType(source, R.id.tv_copy_phone, "field 'tv_copy_phone'", AppCompatTextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", AppCompatTextView.class);
    target.tv_copy_qq = Utils.findRequiredViewAsType(source, R.id.tv_copy_qq, "field 'tv_copy_qq'", AppCompatTextView.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", AppCompatTextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", AppCompatTextView.class);
    target.tv_copy_email = Utils.findRequiredViewAsType(source, R.id.tv_copy_email, "field 'tv_copy_email'", AppCompatTextView.class);
    // The two RecyclerViews and the scroll containers below are only found and stored here. No
    // adapter, layout manager or listener is attached in this class.
    target.rc_shop_img = Utils.findRequiredViewAsType(source, R.id.rc_shop_img, "field 'rc_shop_img'", RecyclerView.class);
    target.rc_zizhi_img = Utils.findRequiredViewAsType(source, R.id.rc_zizhi_img, "field 'rc_zizhi_img'", RecyclerView.class);
    target.sr_shop = Utils.findRequiredViewAsType(source, R.id.sr_shop, "field 'sr_shop'", NestedScrollView.class);
    target.layout_zizhi = Utils.findRequiredViewAsType(source, R.id.layout_zizhi, "field 'layout_zizhi'", QMUIRoundLinearLayout.class);
    target.ly_kc = Utils.findRequiredViewAsType(source, R.id.ly_kc, "field 'ly_kc'", QMUIRoundLinearLayout.class);
    target.ly_kc_kh = Utils.findRequiredViewAsType(source, R.id.ly_kc_kh, "field 'ly_kc_kh'", QMUIRoundLinearLayout.class);
    target.ly_video = Utils.findRequiredViewAsType(source, R.id.ly_video, "field 'ly_video'", QMUIRoundLinearLayout.class);
    target.sc_p = Utils.findRequiredViewAsType(source, R.id.sc_p, "field 'sc_p'", HorizontalScrollView.class);
    target.fl_vr = Utils.findRequiredViewAsType(source, R.id.fl_vr, "field 'fl_vr'", FrameLayout.class);
    // The video player view is bound like the other views, and unbind only nulls this field.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
  }

  /**
   * Copies the field into a local first, so the null check and the field clearing both work on the
   * same reference.
   */
  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call fails at the check above,
    // instead of running the clearing twice.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity holds no view
    // references after this point. Any code that reads these fields afterwards sees null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.img_shopImg = null;
    target.img_vr = null;
    target.img_shop = null;
    target.tv_pro_shop_name = null;
    target.tv_sc = null;
    target.img_tag_shop = null;
    target.img_tag_vr = null;
    target.img_kc = null;
    target.tv_pro_shop_title = null;
    target.tv_shop_local = null;
    target.tv_shop_collection_num = null;
    target.tv_collection = null;
    target.tv_content = null;
    target.tv_more = null;
    target.tv_address = null;
    target.tv_server_time = null;
    target.tv_phone = null;
    target.tv_copy_phone = null;
    target.tv_qq = null;
    target.tv_copy_qq = null;
    target.tv_kefu = null;
    target.tv_email = null;
    target.tv_copy_email = null;
    target.rc_shop_img = null;
    target.rc_zizhi_img = null;
    target.sr_shop = null;
    target.layout_zizhi = null;
    target.ly_kc = null;
    target.ly_kc_kh = null;
    target.ly_video = null;
    target.sc_p = null;
    target.fl_vr = null;
    target.jzvdStd = null;
  }
}

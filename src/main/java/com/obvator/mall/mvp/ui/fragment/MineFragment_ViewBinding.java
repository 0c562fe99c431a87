/*
 * Copies each view of the fragment's inflated layout into the matching MineFragment field, and
 * later clears those fields again. The constructor looks up every id in source, checking the
 * view's class where one is given, and unbind sets the same fields to null and drops its reference
 * to the fragment. Both methods must list the same fields, and unbind may run only once per
 * binding.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, and unbind tests it to catch a second
   * call.
   */
  private MineFragment target;

  /**
   * source must be the root of a view tree that contains every id below. Each quoted field name
   * appears in the error raised when a view is missing or has the wrong class.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // userLayout is declared as a plain View, so no class check applies; every other lookup below
    // also checks that the view is of the given class.
    target.userLayout = Utils.findRequiredView(source, R.id.userLayout, "field 'userLayout'");
    // A view of a different class fails here, at bind time, rather than later at its first use.
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerImageView'", QMUIRadiusImageView2.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTextView'", AppCompatTextView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTextView'", AppCompatTextView.class);
    target.pendingSureTextView = Utils.findRequiredViewAsType(source, R.id.pendingSureTv, "field 'pendingSureTextView'", AppCompatTextView.class);
    target.pendingPayTextView = Utils.findRequiredViewAsType(source, R.id.pendingPayTv, "field 'pendingPayTextView'", AppCompatTextView.class);
    target.pendingGetTextView = Utils.findRequiredViewAsType(source, R.id.pendingGetTv, "field 'pendingGetTextView'", AppCompatTextView.class);
    target.refundTextView = Utils.findRequiredViewAsType(source, R.id.refundTv, "field 'refundTextView'", AppCompatTextView.class);
    target.tv_mycolor = Utils.findRequiredViewAsType(source, R.id.tv_mycolor, "field 'tv_mycolor'", AppCompatTextView.class);
    target.tv_my_cop = Utils.findRequiredViewAsType(source, R.id.tv_my_cop, "field 'tv_my_cop'", AppCompatTextView.class);
    target.tv_contract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tv_contract'", AppCompatTextView.class);
    target.tv_my_address = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tv_my_address'", AppCompatTextView.class);
    target.tv_my_invoice = Utils.findRequiredViewAsType(source, R.id.tv_my_invoice, "field 'tv_my_invoice'", AppCompatTextView.class);
    target.tv_my_capital = Utils.findRequiredViewAsType(source, R.id.tv_my_capital, "field 'tv_my_capital'", AppCompatTextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", AppCompatTextView.class);
    target.tv_collection_product = Utils.findRequiredViewAsType(source, R.id.tv_collection_product, "field 'tv_collection_product'", AppCompatTextView.class);
    target.tv_collection_shop = Utils.findRequiredViewAsType(source, R.id.tv_collection_shop, "field 'tv_collection_shop'", AppCompatTextView.class);
    target.tv_collection_subject = Utils.findRequiredViewAsType(source, R.id.tv_collection_subject, "field 'tv_collection_subject'", AppCompatTextView.class);
    target.tv_mine_point = Utils.findRequiredViewAsType(source, R.id.tv_mine_point, "field 'tv_mine_point'", AppCompatTextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", AppCompatTextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", AppCompatTextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
    target.img_ring = Utils.findRequiredViewAsType(source, R.id.img_ring, "field 'img_ring'", ImageView.class);
    target.tv_argumented = Utils.findRequiredViewAsType(source, R.id.tv_argumented, "field 'tv_argumented'", AppCompatTextView.class);
    target.tv_argument_to = Utils.findRequiredViewAsType(source, R.id.tv_argument_to, "field 'tv_argument_to'", AppCompatTextView.class);
    target.rel_argument = Utils.findRequiredViewAsType(source, R.id.rel_argument, "field 'rel_argument'", RelativeLayout.class);
    target.lin_setting = Utils.findRequiredViewAsType(source, R.id.lin_setting, "field 'lin_setting'", LinearLayout.class);
    target.lin_user = Utils.findRequiredViewAsType(source, R.id.lin_user, "field 'lin_user'", LinearLayout.class);
    target.img_mine_setting = Utils.findRequiredViewAsType(source, R.id.img_mine_setting, "field 'img_mine_setting'", ImageView.class);
    // Every BindView field in MineFragment has one lookup here, so adding a field there needs a
    // matching line here and in unbind.
    target.img_ic_rl = Utils.findRequiredViewAsType(source, R.id.img_ic_rl, "field 'img_ic_rl'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the lines below still reach the
    // fragment.
    MineFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null lets the view tree be released while the fragment object
    // remains. After this, MineFragment's listeners and update methods that touch these fields
    // would fail until the views are bound again.
    target.userLayout = null;
    target.headerImageView = null;
    target.userNameTextView = null;
    target.orderTextView = null;
    target.pendingSureTextView = null;
    target.pendingPayTextView = null;
    target.pendingGetTextView = null;
    target.refundTextView = null;
    target.tv_mycolor = null;
    target.tv_my_cop = null;
    target.tv_contract = null;
    target.tv_my_address = null;
    target.tv_my_invoice = null;
    target.tv_my_capital = null;
    target.tv_coupon = null;
    target.tv_collection_product = null;
    target.tv_collection_shop = null;
    target.tv_collection_subject = null;
    target.tv_mine_point = null;
    target.tv_setting = null;
    target.tv_server = null;
    target.tv_view = null;
    target.img_ring = null;
    target.tv_argumented = null;
    target.tv_argument_to = null;
    target.rel_argument = null;
    target.lin_setting = null;
    target.lin_user = null;
    target.img_mine_setting = null;
    target.img_ic_rl = null;
  }
}

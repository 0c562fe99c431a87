/*
 * Binds the views of the after-sale detail screen onto the fields of an AfterDetailActivity, then
 * clears them again. The constructor looks up each required view under the given root view, casts
 * it to the field's declared type and stores it on the activity. unbind nulls every one of those
 * fields and drops the activity reference. The stored target is the only state the two methods
 * share, so they must run in that order, and unbind can succeed only once per instance.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

/**
 * Holds one activity's bindings; an instance is tied to a single target and view hierarchy for its
 * whole life.
 */
public class AfterDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind runs, then null, which is
   * how unbind detects a second call.
   */
  private AfterDetailActivity target;

  /**
   * Every lookup is required. If an id is missing from source, or the view found is not of the
   * requested class, Butterknife's Utils throws an IllegalStateException whose message quotes the
   * description string, e.g. "field 'actualPrice'". A layout change that drops or retypes one of
   * these ids therefore fails here at bind time rather than later as a NullPointerException.
   */
  public AfterDetailActivity_ViewBinding(AfterDetailActivity target, View source) {
    // The target is stored before any lookup; if a lookup throws partway through, the fields
    // already assigned stay set on the activity.
    this.target = target;

    // The cast is checked against the class argument, so each field's declared type must match the
    // class named here, e.g. ImageView for the toolbar icon.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    // The actualPrice trio and the _pro trio further down use separate ids with the same field
    // types, so each trio is filled independently of the other.
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", AppCompatTextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goodsDescTextView, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goodsSpcTextView, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.goodsNumTextView, "field 'goodsNumTextView'", AppCompatTextView.class);
    target.actualPrice_pro = Utils.findRequiredViewAsType(source, R.id.actualPrice_pro, "field 'actualPrice_pro'", AppCompatTextView.class);
    target.actualPriceTextView_pro = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView_pro, "field 'actualPriceTextView_pro'", AppCompatTextView.class);
    target.actualFenTextView_pro = Utils.findRequiredViewAsType(source, R.id.actualFenTextView_pro, "field 'actualFenTextView_pro'", AppCompatTextView.class);
    // All of these record fields are looked up as AppCompatTextView, so each matching layout
    // element must inflate to that class or a subclass.
    target.tv_after_no = Utils.findRequiredViewAsType(source, R.id.tv_after_no, "field 'tv_after_no'", AppCompatTextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", AppCompatTextView.class);
    target.tv_apply_type = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tv_apply_type'", AppCompatTextView.class);
    target.tv_apply_reason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", AppCompatTextView.class);
    target.tv_return_type = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tv_return_type'", AppCompatTextView.class);
    target.tv_apply_look = Utils.findRequiredViewAsType(source, R.id.tv_apply_look, "field 'tv_apply_look'", AppCompatTextView.class);
    target.tv_look_title = Utils.findRequiredViewAsType(source, R.id.tv_look_title, "field 'tv_look_title'", AppCompatTextView.class);
    target.tv_apply_note = Utils.findRequiredViewAsType(source, R.id.tv_apply_note, "field 'tv_apply_note'", AppCompatTextView.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", AppCompatTextView.class);
    target.tv_apply_phone = Utils.findRequiredViewAsType(source, R.id.tv_apply_phone, "field 'tv_apply_phone'", AppCompatTextView.class);
    target.tv_express_detail = Utils.findRequiredViewAsType(source, R.id.tv_express_detail, "field 'tv_express_detail'", AppCompatTextView.class);
    target.tv_express_time = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tv_express_time'", AppCompatTextView.class);
    target.tv_after_copy = Utils.findRequiredViewAsType(source, R.id.tv_after_copy, "field 'tv_after_copy'", AppCompatTextView.class);
    target.tv_wait_note = Utils.findRequiredViewAsType(source, R.id.tv_wait_note, "field 'tv_wait_note'", AppCompatTextView.class);
    target.goodsmark = Utils.findRequiredViewAsType(source, R.id.goodsmark, "field 'goodsmark'", AppCompatTextView.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", AppCompatTextView.class);
    target.tv_apply_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_tag, "field 'tv_apply_tag'", AppCompatTextView.class);
    target.tv_wait_title = Utils.findRequiredViewAsType(source, R.id.tv_wait_title, "field 'tv_wait_title'", AppCompatTextView.class);
    target.img_order_icon = Utils.findRequiredViewAsType(source, R.id.img_order_icon, "field 'img_order_icon'", ImageView.class);
    // sr_order is typed as NestedScrollView, unlike its text and image neighbours; the element
    // with this id must be that class or a subclass.
    target.sr_order = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'sr_order'", NestedScrollView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
    // The eight tv_order_* action views are AppCompatButton, not text views, despite sharing the
    // tv_ prefix; a layout that declared any of them as a text view would fail the type check
    // here.
    target.tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tv_order_cancel'", AppCompatButton.class);
    target.tv_order_add_back_lg = Utils.findRequiredViewAsType(source, R.id.tv_order_add_back_lg, "field 'tv_order_add_back_lg'", AppCompatButton.class);
    target.tv_order_get_refund = Utils.findRequiredViewAsType(source, R.id.tv_order_get_refund, "field 'tv_order_get_refund'", AppCompatButton.class);
    target.tv_order_refund_img = Utils.findRequiredViewAsType(source, R.id.tv_order_refund_img, "field 'tv_order_refund_img'", AppCompatButton.class);
    target.tv_order_back_lg = Utils.findRequiredViewAsType(source, R.id.tv_order_back_lg, "field 'tv_order_back_lg'", AppCompatButton.class);
    target.tv_order_sure_get = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_get, "field 'tv_order_sure_get'", AppCompatButton.class);
    target.tv_order_get_lg = Utils.findRequiredViewAsType(source, R.id.tv_order_get_lg, "field 'tv_order_get_lg'", AppCompatButton.class);
    target.tv_order_lg = Utils.findRequiredViewAsType(source, R.id.tv_order_lg, "field 'tv_order_lg'", AppCompatButton.class);
    target.tv_apply_address = Utils.findRequiredViewAsType(source, R.id.tv_apply_address, "field 'tv_apply_address'", AppCompatTextView.class);
    // The containers use three types: LinearLayout, QMUIRoundLinearLayout for layout_express,
    // layout_lg and layout_refund_money, and RelativeLayout for layout_order_title. Each field's
    // declared type must match its class.
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    target.layout_refund_type = Utils.findRequiredViewAsType(source, R.id.layout_refund_type, "field 'layout_refund_type'", LinearLayout.class);
    target.layout_express = Utils.findRequiredViewAsType(source, R.id.layout_express, "field 'layout_express'", QMUIRoundLinearLayout.class);
    target.layout_lg = Utils.findRequiredViewAsType(source, R.id.layout_lg, "field 'layout_lg'", QMUIRoundLinearLayout.class);
    target.tv_after_lg = Utils.findRequiredViewAsType(source, R.id.tv_after_lg, "field 'tv_after_lg'", AppCompatTextView.class);
    target.tv_lg_edit = Utils.findRequiredViewAsType(source, R.id.tv_lg_edit, "field 'tv_lg_edit'", AppCompatTextView.class);
    target.layout_refund_money = Utils.findRequiredViewAsType(source, R.id.layout_refund_money, "field 'layout_refund_money'", QMUIRoundLinearLayout.class);
    target.layout_order_title = Utils.findRequiredViewAsType(source, R.id.layout_order_title, "field 'layout_order_title'", RelativeLayout.class);
    target.layout_trial_order = Utils.findRequiredViewAsType(source, R.id.layout_trial_order, "field 'layout_trial_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the views are
    // released.
    AfterDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference lets the activity be collected even if this binding object is kept
    // alive longer.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps a reference to that view after
    // unbind.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.shopTextView = null;
    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.goodsSpcTextView = null;
    target.goodsNumTextView = null;
    target.actualPrice_pro = null;
    target.actualPriceTextView_pro = null;
    target.actualFenTextView_pro = null;
    target.tv_after_no = null;
    target.tv_apply_time = null;
    target.tv_apply_type = null;
    target.tv_apply_reason = null;
    target.tv_return_type = null;
    target.tv_apply_look = null;
    target.tv_look_title = null;
    target.tv_apply_note = null;
    target.tv_apply_name = null;
    target.tv_apply_phone = null;
    target.tv_express_detail = null;
    target.tv_express_time = null;
    target.tv_after_copy = null;
    target.tv_wait_note = null;
    target.goodsmark = null;
    target.tv_kefu = null;
    target.tv_apply_tag = null;
    target.tv_wait_title = null;
    target.img_order_icon = null;
    target.sr_order = null;
    target.img_bg = null;
    target.tv_view = null;
    target.tv_order_cancel = null;
    target.tv_order_add_back_lg = null;
    target.tv_order_get_refund = null;
    target.tv_order_refund_img = null;
    target.tv_order_back_lg = null;
    target.tv_order_sure_get = null;
    target.tv_order_get_lg = null;
    target.tv_order_lg = null;
    target.tv_apply_address = null;
    target.layout_main = null;
    target.layout_btn = null;
    target.layout_address = null;
    target.layout_refund_type = null;
    target.layout_express = null;
    target.layout_lg = null;
    target.tv_after_lg = null;
    target.tv_lg_edit = null;
    target.layout_refund_money = null;
    target.layout_order_title = null;
    target.layout_trial_order = null;
  }
}

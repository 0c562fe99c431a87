/*
 * Connects AfterReturnActivity's view fields to the views with matching ids under a root view and
 * clears them on unbind, in the same one-shot pattern as the AfterProActivity binding. Besides the
 * toolbar and product summary ids it shares with that screen, it binds text, edit, list, button
 * and rounded-layout views, so each target field must have the requested type or a supertype of
 * it. Lookups run once in the constructor; unbind empties every field and refuses a second call.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

public class AfterReturnActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private AfterReturnActivity target;

  /**
   * Every id is resolved under source only, so ids shared with the AfterProActivity layout do not
   * clash between the two screens.
   */
  public AfterReturnActivity_ViewBinding(AfterReturnActivity target, View source) {
    this.target = target;

    // These toolbar and product summary lookups reuse the ids and widget classes also bound for
    // AfterProActivity, so both layouts must keep those ids with the same classes.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", AppCompatTextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goodsDescTextView, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goodsSpcTextView, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.goodsNumTextView, "field 'goodsNumTextView'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", AppCompatTextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", AppCompatTextView.class);
    // rc_return_pic is only fetched here as a RecyclerView; any adapter or layout manager has to
    // be attached by the activity.
    target.rc_return_pic = Utils.findRequiredViewAsType(source, R.id.rc_return_pic, "field 'rc_return_pic'", RecyclerView.class);
    target.tv_back_type = Utils.findRequiredViewAsType(source, R.id.tv_back_type, "field 'tv_back_type'", AppCompatTextView.class);
    target.tv_momey = Utils.findRequiredViewAsType(source, R.id.tv_momey, "field 'tv_momey'", AppCompatTextView.class);
    // tv_name and tv_phone are bound as AppCompatEditText despite the tv_ prefix, so the layout
    // must use editable fields for these ids, while tv_back_name and tv_back_phone further down
    // are plain AppCompatTextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatEditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatEditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
    target.tv_back_n = Utils.findRequiredViewAsType(source, R.id.tv_back_n, "field 'tv_back_n'", AppCompatTextView.class);
    // The _t price pair, goodsmark and layout_trial_order are bound here as well, with the same
    // classes as on the AfterProActivity screen.
    target.actualPriceTextView_t = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView_t, "field 'actualPriceTextView_t'", AppCompatTextView.class);
    target.actualFenTextView_t = Utils.findRequiredViewAsType(source, R.id.actualFenTextView_t, "field 'actualFenTextView_t'", AppCompatTextView.class);
    target.goodsmark = Utils.findRequiredViewAsType(source, R.id.goodsmark, "field 'goodsmark'", AppCompatTextView.class);
    target.tv_apply_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_tag, "field 'tv_apply_tag'", AppCompatTextView.class);
    target.tv_apply_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason_title, "field 'tv_apply_reason_title'", AppCompatTextView.class);
    // qly_address, layout_refund and layout_cont must be QMUIRoundLinearLayout in the layout,
    // while layout_address just below is a plain LinearLayout; changing these widget classes in
    // the layout makes the type check throw.
    target.qly_address = Utils.findRequiredViewAsType(source, R.id.qly_address, "field 'qly_address'", QMUIRoundLinearLayout.class);
    target.layout_refund = Utils.findRequiredViewAsType(source, R.id.layout_refund, "field 'layout_refund'", QMUIRoundLinearLayout.class);
    target.layout_cont = Utils.findRequiredViewAsType(source, R.id.layout_cont, "field 'layout_cont'", QMUIRoundLinearLayout.class);
    // btn_add_address is requested as AppCompatButton, the same class as btn_next.
    target.btn_add_address = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btn_add_address'", AppCompatButton.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    target.tv_isdefault = Utils.findRequiredViewAsType(source, R.id.tv_isdefault, "field 'tv_isdefault'", AppCompatTextView.class);
    target.tv_back_name = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tv_back_name'", AppCompatTextView.class);
    target.tv_back_phone = Utils.findRequiredViewAsType(source, R.id.tv_back_phone, "field 'tv_back_phone'", AppCompatTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    // img_editaddress is requested as a plain ImageView, like img_toolbar_left, not as the
    // AppCompat image class used for goodsImageView.
    target.img_editaddress = Utils.findRequiredViewAsType(source, R.id.img_editaddress, "field 'img_editaddress'", ImageView.class);
    target.layout_trial_order = Utils.findRequiredViewAsType(source, R.id.layout_trial_order, "field 'layout_trial_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterReturnActivity target = this.target;
    // A second unbind throws here, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding never holds
    // the activity again.
    this.target = null;

    // Every field bound in the constructor is set back to null here in the same order; a lookup
    // added above needs a matching line here, or the activity keeps that view reference after
    // unbind.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.shopTextView = null;
    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.goodsSpcTextView = null;
    target.goodsNumTextView = null;
    target.actualPrice = null;
    target.actualFenTextView = null;
    target.actualPriceTextView = null;
    target.tv_reason = null;
    target.tv_note = null;
    target.rc_return_pic = null;
    target.tv_back_type = null;
    target.tv_momey = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.btn_next = null;
    target.tv_back_n = null;
    target.actualPriceTextView_t = null;
    target.actualFenTextView_t = null;
    target.goodsmark = null;
    target.tv_apply_tag = null;
    target.tv_apply_reason_title = null;
    target.qly_address = null;
    target.layout_refund = null;
    target.layout_cont = null;
    target.btn_add_address = null;
    target.layout_address = null;
    target.tv_isdefault = null;
    target.tv_back_name = null;
    target.tv_back_phone = null;
    target.tv_address = null;
    target.img_editaddress = null;
    target.layout_trial_order = null;
  }
}

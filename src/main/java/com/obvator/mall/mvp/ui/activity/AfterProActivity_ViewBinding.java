/*
 * Connects every @BindView field of AfterProActivity to the view with the matching id under a
 * given root view, and clears those fields again on unbind. The constructor performs all lookups
 * at once, so the layout must already be inflated when it runs. unbind works only once, because it
 * nulls the target and a second call throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AfterProActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is what marks the bindings as cleared.
   */
  private AfterProActivity target;

  /**
   * source is the view under which every id below is searched.
   */
  public AfterProActivity_ViewBinding(AfterProActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing, naming the
    // quoted field in the message, and also when the view is not of the requested class, so each
    // id here must exist in the layout with a compatible widget type.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", AppCompatTextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goodsDescTextView, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goodsSpcTextView, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.goodsNumTextView, "field 'goodsNumTextView'", AppCompatTextView.class);
    target.actualPriceTextView_t = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView_t, "field 'actualPriceTextView_t'", AppCompatTextView.class);
    target.actualFenTextView_t = Utils.findRequiredViewAsType(source, R.id.actualFenTextView_t, "field 'actualFenTextView_t'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.goodsmark = Utils.findRequiredViewAsType(source, R.id.goodsmark, "field 'goodsmark'", AppCompatTextView.class);
    // The three service-type rows and the product row are bound as plain LinearLayout, matching
    // the activity's field types.
    target.layout_after_back = Utils.findRequiredViewAsType(source, R.id.layout_after_back, "field 'layout_after_back'", LinearLayout.class);
    target.layout_after_exchange = Utils.findRequiredViewAsType(source, R.id.layout_after_exchange, "field 'layout_after_exchange'", LinearLayout.class);
    target.layout_after_repair = Utils.findRequiredViewAsType(source, R.id.layout_after_repair, "field 'layout_after_repair'", LinearLayout.class);
    target.layout_trial_order = Utils.findRequiredViewAsType(source, R.id.layout_trial_order, "field 'layout_trial_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterProActivity target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding never holds
    // the activity again.
    this.target = null;

    // Nulling each view field drops the activity's references to its view tree; code in
    // AfterProActivity that touches these fields after unbind sees null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.shopTextView = null;
    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.goodsSpcTextView = null;
    target.goodsNumTextView = null;
    target.actualPriceTextView_t = null;
    target.actualFenTextView_t = null;
    target.actualPrice = null;
    target.actualFenTextView = null;
    target.actualPriceTextView = null;
    target.goodsmark = null;
    target.layout_after_back = null;
    target.layout_after_exchange = null;
    target.layout_after_repair = null;
    target.layout_trial_order = null;
  }
}

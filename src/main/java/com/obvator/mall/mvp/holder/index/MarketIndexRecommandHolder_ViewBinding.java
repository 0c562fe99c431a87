/*
 * Assigns the five views of a MarketIndexRecommandHolder, found by id in a source view, to its
 * fields, and unbind releases them along with the holder. Every lookup is required and typed, so a
 * missing id or a view of another class makes the constructor throw.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class MarketIndexRecommandHolder_ViewBinding implements Unbinder {
  private MarketIndexRecommandHolder target;

  public MarketIndexRecommandHolder_ViewBinding(MarketIndexRecommandHolder target, View source) {
    this.target = target;

    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTextView'", AppCompatTextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", AppCompatTextView.class);
    target.trialRecyclerView = Utils.findRequiredViewAsType(source, R.id.trial_recyclerView, "field 'trialRecyclerView'", RecyclerView.class);
    target.ly_rc = Utils.findRequiredViewAsType(source, R.id.ly_rc, "field 'ly_rc'", LinearLayout.class);
    // The lookup checks the type, so the layout must declare a QMUIRadiusImageView2 at img_bg.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", QMUIRadiusImageView2.class);
  }

  @Override
  public void unbind() {
    MarketIndexRecommandHolder target = this.target;
    // Only the first unbind succeeds; it nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTextView = null;
    target.titleTextView = null;
    target.trialRecyclerView = null;
    target.ly_rc = null;
    target.img_bg = null;
  }
}

/*
 * Ties each view field of HomeFragment to the view with the matching id in the inflated layout,
 * and clears those fields again on unbind. The fields are written directly, so they must stay
 * non-private and in the same package. Every lookup is required, so a missing view or one of the
 * wrong type fails at bind time instead of later.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Looks up all eighteen views under source and assigns them to target before the fragment uses
   * any of them.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // cannot be cast to the given class.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.tv_toolbar_right2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right2, "field 'tv_toolbar_right2'", AppCompatTextView.class);
    target.tv_ball = Utils.findRequiredViewAsType(source, R.id.tv_ball, "field 'tv_ball'", AppCompatTextView.class);
    target.tv_vr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tv_vr'", AppCompatTextView.class);
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", AppCompatTextView.class);
    target.tv_trial = Utils.findRequiredViewAsType(source, R.id.tv_trial, "field 'tv_trial'", AppCompatTextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", AppCompatTextView.class);
    target.moreNew = Utils.findRequiredViewAsType(source, R.id.moreNew, "field 'moreNew'", AppCompatTextView.class);
    target.trialRecyclerView = Utils.findRequiredViewAsType(source, R.id.trialRecyclerView, "field 'trialRecyclerView'", RecyclerView.class);
    target.moreSubject = Utils.findRequiredViewAsType(source, R.id.moreSubject, "field 'moreSubject'", AppCompatTextView.class);
    target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.subRecyclerView, "field 'subRecyclerView'", RecyclerView.class);
    target.layout_new = Utils.findRequiredViewAsType(source, R.id.layout_new, "field 'layout_new'", QMUIRoundLinearLayout.class);
    target.recommandRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommandRecyclerView, "field 'recommandRecyclerView'", RecyclerView.class);
    target.rc_series = Utils.findRequiredViewAsType(source, R.id.rc_series, "field 'rc_series'", RecyclerView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SwipeRefreshLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  /**
   * Clears target first, then nulls every bound field, so the fragment holds no references to the
   * old view hierarchy.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.tv_toolbar_right2 = null;
    target.tv_ball = null;
    target.tv_vr = null;
    target.tv_market = null;
    target.tv_trial = null;
    target.tv_subject = null;
    target.moreNew = null;
    target.trialRecyclerView = null;
    target.moreSubject = null;
    target.subRecyclerView = null;
    target.layout_new = null;
    target.recommandRecyclerView = null;
    target.rc_series = null;
    target.refresh_view = null;
    target.convenientBanner = null;
  }
}

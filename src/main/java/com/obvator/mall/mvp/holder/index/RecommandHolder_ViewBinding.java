/*
 * Assigns RecommandHolder's four view fields from a source view by id and clears them on unbind.
 * Each lookup throws if its view is missing or has another class, and unbind throws if called
 * twice, because the first call nulls the target.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvator.mall.R;

public class RecommandHolder_ViewBinding implements Unbinder {
  private RecommandHolder target;

  public RecommandHolder_ViewBinding(RecommandHolder target, View source) {
    this.target = target;

    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.moreTextView, "field 'moreTextView'", AppCompatTextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", AppCompatTextView.class);
    // The tab bar is looked up as a material TabLayout, so the layout's view with this id must be
    // that class or a subclass.
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", TabLayout.class);
    target.trialRecyclerView = Utils.findRequiredViewAsType(source, R.id.trialRecyclerView, "field 'trialRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommandHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.moreTextView = null;
    target.titleTextView = null;
    target.mTabSegment = null;
    target.trialRecyclerView = null;
  }
}

/*
 * Looks up the four views of an IndexRecommandHolder by id inside a source view and assigns them
 * to its fields, and unbind later drops them. Each lookup is required and typed, so a missing id
 * or a view of another class makes the constructor throw.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvator.mall.R;

public class IndexRecommandHolder_ViewBinding implements Unbinder {
  private IndexRecommandHolder target;

  public IndexRecommandHolder_ViewBinding(IndexRecommandHolder target, View source) {
    this.target = target;

    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTextView'", AppCompatTextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", AppCompatTextView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'mTabSegment'", TabLayout.class);
    target.trialRecyclerView = Utils.findRequiredViewAsType(source, R.id.trial_recyclerView, "field 'trialRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexRecommandHolder target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat throws instead of
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTextView = null;
    target.titleTextView = null;
    target.mTabSegment = null;
    target.trialRecyclerView = null;
  }
}

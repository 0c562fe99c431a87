/*
 * Connects SearchProductFragment's four tab fields and its result list field to their layout views
 * by id when constructed, and nulls the same five fields on unbind.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  @UiThread
  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // the layout must contain all five ids.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", AppCompatTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", AppCompatTextView.class);
    target.tv_filt = Utils.findRequiredViewAsType(source, R.id.tv_filt, "field 'tv_filt'", AppCompatTextView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchProductFragment target = this.target;
    // Unbind works only once: target is cleared before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that none of them points at the old views after unbinding.
    target.tv_all = null;
    target.tv_price = null;
    target.tv_new = null;
    target.tv_filt = null;
    target.refreshRecyclerView = null;
  }
}

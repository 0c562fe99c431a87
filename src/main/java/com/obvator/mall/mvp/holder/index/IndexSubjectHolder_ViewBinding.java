/*
 * Binds the tv_more and recyclerView_sub views of a source view onto an IndexSubjectHolder, and
 * unbind clears those two fields and its own reference.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class IndexSubjectHolder_ViewBinding implements Unbinder {
  private IndexSubjectHolder target;

  public IndexSubjectHolder_ViewBinding(IndexSubjectHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view found is not of the
    // expected class.
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTextView'", AppCompatTextView.class);
    target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_sub, "field 'subRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexSubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTextView = null;
    target.subRecyclerView = null;
  }
}

/*
 * Binds TrialHolder's more link and RecyclerView by id under a source view, throwing if either is
 * missing or of another class; unbind clears both fields once and rejects a repeat call.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TrialHolder_ViewBinding implements Unbinder {
  private TrialHolder target;

  public TrialHolder_ViewBinding(TrialHolder target, View source) {
    this.target = target;

    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.moreTextView, "field 'moreTextView'", AppCompatTextView.class);
    target.trialRecyclerView = Utils.findRequiredViewAsType(source, R.id.trialRecyclerView, "field 'trialRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrialHolder target = this.target;
    // target becomes null on the first unbind, so this check stops a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTextView = null;
    target.trialRecyclerView = null;
  }
}

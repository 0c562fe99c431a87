/*
 * Looks up ContractHistoryPopup's RecyclerView and sure button by id and nulls both on unbind. A
 * lookup fails with the named field if either view is missing or of another type.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ContractHistoryPopup_ViewBinding implements Unbinder {
  private ContractHistoryPopup target;

  public ContractHistoryPopup_ViewBinding(ContractHistoryPopup target, View source) {
    this.target = target;

    target.rc_concat = Utils.findRequiredViewAsType(source, R.id.rc_concat, "field 'rc_concat'", RecyclerView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ContractHistoryPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_concat = null;
    target.tv_sure = null;
  }
}

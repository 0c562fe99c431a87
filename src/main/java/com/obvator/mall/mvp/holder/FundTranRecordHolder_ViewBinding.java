/*
 * Fills and clears the four text view fields of a FundTranRecordHolder. The constructor resolves
 * each one by id from the item view, and unbind nulls them; unbind can run only once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class FundTranRecordHolder_ViewBinding implements Unbinder {
  private FundTranRecordHolder target;

  public FundTranRecordHolder_ViewBinding(FundTranRecordHolder target, View source) {
    this.target = target;

    // Throws if tv_detail is missing from source or is not an AppCompatTextView. The three lookups
    // below follow the same rule.
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FundTranRecordHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail = null;
    target.tv_money = null;
    target.tv_status = null;
    target.tv_time = null;
  }
}

/*
 * Binds the toolbar image, toolbar title and record list of ContractRecordActivity from the source
 * view and clears them again in unbind. A second unbind throws IllegalStateException because the
 * stored activity is already null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ContractRecordActivity_ViewBinding implements Unbinder {
  private ContractRecordActivity target;

  public ContractRecordActivity_ViewBinding(ContractRecordActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    // rc_pro_qa must be a RecyclerView in the layout, or the lookup fails here.
    target.rc_pro_qa = Utils.findRequiredViewAsType(source, R.id.rc_pro_qa, "field 'rc_pro_qa'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the guard above.
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.rc_pro_qa = null;
  }
}

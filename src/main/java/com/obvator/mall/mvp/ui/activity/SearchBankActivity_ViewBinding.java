/*
 * Connects SearchBankActivity's seven view fields to the views in a layout, including the
 * ClearEditText input and the empty-state container, and releases them again.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class SearchBankActivity_ViewBinding implements Unbinder {
  private SearchBankActivity target;

  /**
   * Every lookup is required and typed. A missing view, or one that is not a ClearEditText,
   * RecyclerView or other expected class, fails here with the field name in the message.
   */
  public SearchBankActivity_ViewBinding(SearchBankActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", ClearEditText.class);
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.searchKeyword, "field 'searchKeyword'", AppCompatTextView.class);
    target.rc_bank = Utils.findRequiredViewAsType(source, R.id.rc_bank, "field 'rc_bank'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchBankActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields leaves the binding with no activity reference. The
    // activity's fields are then all set to null.
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.layout_search = null;
    target.searchProEditText = null;
    target.searchKeyword = null;
    target.rc_bank = null;
    target.rl_empty = null;
  }
}

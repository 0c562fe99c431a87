/*
 * Links ProInfoHolder's tv_title and tv_info to the views with the same ids in the row layout, and
 * unlinks them on unbind. unbind can run only once; after that it throws IllegalStateException.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ProInfoHolder_ViewBinding implements Unbinder {
  private ProInfoHolder target;

  public ProInfoHolder_ViewBinding(ProInfoHolder target, View source) {
    this.target = target;

    // If either id is missing or its view is not an AppCompatTextView, the lookup fails with the
    // field named in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_info = null;
  }
}

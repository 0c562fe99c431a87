/*
 * Binds the category fragment's six view fields from its inflated layout and clears them again on
 * unbind. The constructor looks up each view by resource id and casts it to the field's type,
 * failing with an exception if an id is absent. Unbind can run only once: it nulls the stored
 * target first, so a second call throws IllegalStateException.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.StateLayout;
import com.obvator.mall.widget.StateLinearLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.rootStateLayout = Utils.findRequiredViewAsType(source, R.id.rootStateLayout, "field 'rootStateLayout'", StateLinearLayout.class);
    target.cateRecyclerView = Utils.findRequiredViewAsType(source, R.id.cate_recycler_view, "field 'cateRecyclerView'", RecyclerView.class);
    target.innerStateLayout = Utils.findRequiredViewAsType(source, R.id.innerStateLayout, "field 'innerStateLayout'", StateLayout.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the released view hierarchy.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.rootStateLayout = null;
    target.cateRecyclerView = null;
    target.innerStateLayout = null;
    target.goodsRecyclerView = null;
  }
}

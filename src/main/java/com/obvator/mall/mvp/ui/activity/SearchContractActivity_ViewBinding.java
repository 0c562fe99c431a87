/*
 * Binds SearchContractActivity's view fields to the views with matching ids inside a given root
 * view, and clears them again. The constructor looks up all five views with ButterKnife's
 * Utils.findRequiredViewAsType, which fails with the quoted field name in its message when an id
 * is missing or the view has another type. unbind then sets the same five fields to null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class SearchContractActivity_ViewBinding implements Unbinder {

    private SearchContractActivity target;

    public SearchContractActivity_ViewBinding(SearchContractActivity target,
                                              View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatTextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
        target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchContractActivity target = this.target;
        // A second unbind throws, because the first call clears target before nulling the fields.
        // This leaves the binding holding no reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.searchProEditText = null;
        target.tv_search = null;
        target.layout_search = null;
        target.refreshRecyclerView = null;
    }
}

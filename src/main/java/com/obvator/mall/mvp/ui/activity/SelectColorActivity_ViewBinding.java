/*
 * Connects SelectColorActivity's three annotated view fields to their views by id and releases
 * them on unbind, which may run only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SelectColorActivity_ViewBinding implements Unbinder {
    private SelectColorActivity target;

    public SelectColorActivity_ViewBinding(SelectColorActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.colorRecyclerView, "field 'colorRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectColorActivity target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind fail on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.colorRecyclerView = null;
    }
}

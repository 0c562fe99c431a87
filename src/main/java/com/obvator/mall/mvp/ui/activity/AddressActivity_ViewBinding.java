/*
 * Looks up AddressActivity's add button, toolbar views and address list by id in the given root
 * view and stores them on the activity. unbind clears those four fields and drops the target.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    public AddressActivity_ViewBinding(AddressActivity target, View view) {
        this.target = target;

        target.btn_add_address = Utils.findRequiredViewAsType(view, R.id.btn_add_address, "field 'btn_add_address'", Button.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(view, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        // The list is checked only against the raw RefreshRecyclerView class; its element type is
        // not checked at run time.
        target.refreshRecyclerView = Utils.findRequiredViewAsType(view, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);

    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind throws here, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds these views after unbinding.
        target.btn_add_address = null;
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.refreshRecyclerView = null;

    }
}

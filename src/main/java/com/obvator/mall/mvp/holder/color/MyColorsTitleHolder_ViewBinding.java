/*
 * Finds the grid, name, description and view-all views of a MyColorsTitleHolder in the row view
 * and sets them on the holder, then nulls all four on unbind. Every id must be present with a
 * matching view class or the constructor throws, and a second unbind throws too.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class MyColorsTitleHolder_ViewBinding implements Unbinder {
    private MyColorsTitleHolder target;

    public MyColorsTitleHolder_ViewBinding(MyColorsTitleHolder target, View source) {
        this.target = target;

        // colorRecyclerView must be a RecyclerView, because the holder sets its layout manager and
        // adapter right after binding.
        target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.colorRecyclerView, "field 'colorRecyclerView'", RecyclerView.class);
        target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", AppCompatTextView.class);
        target.tv_card_desc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tv_card_desc'", AppCompatTextView.class);
        target.tv_card_album = Utils.findRequiredViewAsType(source, R.id.tv_card_album, "field 'tv_card_album'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MyColorsTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colorRecyclerView = null;
        target.tv_card_name = null;
        target.tv_card_desc = null;
        target.tv_card_album = null;
    }
}

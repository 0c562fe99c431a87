/*
 * Fills and clears the view fields of a ConcatHolder. The constructor looks up each id in the item
 * view and assigns the matching field. unbind nulls the same fields and drops the holder
 * reference, so a second unbind call is rejected.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ConcatHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind. A null value means the bindings were already cleared.
     */
    private ConcatHolder target;

    /**
     * findRequiredViewAsType fails with an exception that names the field if the id is missing
     * from the layout or has another view type, so a layout mismatch surfaces when the holder is
     * built.
     */
    public ConcatHolder_ViewBinding(ConcatHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", AppCompatTextView.class);
        target.tv_opter = Utils.findRequiredViewAsType(source, R.id.tv_opter, "field 'tv_opter'", AppCompatTextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'img_circle'", ImageView.class);
        target.tv_topline = Utils.findRequiredViewAsType(source, R.id.tv_topline, "field 'tv_topline'", AppCompatTextView.class);
        target.tv_downline = Utils.findRequiredViewAsType(source, R.id.tv_downline, "field 'tv_downline'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ConcatHolder target = this.target;
        // A repeated unbind throws here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the next unbind call hits the
        // guard above.
        this.target = null;

        target.tv_time = null;
        target.tv_type = null;
        target.tv_no = null;
        target.tv_opter = null;
        target.tv_status = null;
        target.tv_title = null;
        target.img_circle = null;
        target.tv_topline = null;
        target.tv_downline = null;
    }
}

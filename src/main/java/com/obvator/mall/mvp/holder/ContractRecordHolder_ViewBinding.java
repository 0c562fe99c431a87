/*
 * Fills and clears the six view fields of a ContractRecordHolder. The constructor resolves each id
 * in the item view as a typed view, and unbind sets the same fields to null.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ContractRecordHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks that the bindings are already released.
     */
    private ContractRecordHolder target;

    /**
     * Each lookup fails with an exception naming the field if the id is absent from the layout or
     * the view has another type.
     */
    public ContractRecordHolder_ViewBinding(ContractRecordHolder target, View source) {
        this.target = target;

        target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", AppCompatTextView.class);
        target.tv_opter = Utils.findRequiredViewAsType(source, R.id.tv_opter, "field 'tv_opter'", AppCompatTextView.class);
    }

    /**
     * Drops the holder reference first and then nulls each bound field.
     */
    @Override
    public void unbind() {
        ContractRecordHolder target = this.target;
        // A second call throws here rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_status = null;
        target.tv_title = null;
        target.tv_time = null;
        target.tv_type = null;
        target.tv_no = null;
        target.tv_opter = null;
    }
}

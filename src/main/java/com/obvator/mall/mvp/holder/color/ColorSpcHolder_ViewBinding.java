/*
 * Binds the title and value text views of a ColorSpcHolder to their ids in the row view and clears
 * them on unbind.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ColorSpcHolder_ViewBinding implements Unbinder {
    private ColorSpcHolder target;

    public ColorSpcHolder_ViewBinding(ColorSpcHolder target, View source) {
        this.target = target;

        target.tv_color_spc_title = Utils.findRequiredViewAsType(source, R.id.tv_color_spc_title, "field 'tv_color_spc_title'", AppCompatTextView.class);
        target.tv_color_spc_value = Utils.findRequiredViewAsType(source, R.id.tv_color_spc_value, "field 'tv_color_spc_value'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ColorSpcHolder target = this.target;
        // Because target is read and then nulled, a second unbind call hits this check and throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_color_spc_title = null;
        target.tv_color_spc_value = null;
    }
}

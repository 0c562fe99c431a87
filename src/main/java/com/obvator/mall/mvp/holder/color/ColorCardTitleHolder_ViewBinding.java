/*
 * Connects ColorCardTitleHolder's title field to the view with the matching id under source, and
 * releases it on unbind. A missing or wrongly typed view makes the constructor throw an exception
 * naming the quoted field.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ColorCardTitleHolder_ViewBinding implements Unbinder {
    private ColorCardTitleHolder target;

    public ColorCardTitleHolder_ViewBinding(ColorCardTitleHolder target, View source) {
        this.target = target;

        target.tv_color_title = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tv_color_title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Target is cleared first, so unbind runs once and any second call throws.
        ColorCardTitleHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_color_title = null;
    }
}

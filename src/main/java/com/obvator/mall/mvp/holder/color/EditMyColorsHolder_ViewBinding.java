/*
 * Attaches the image, name and delete icon views of an EditMyColorsHolder from the row view and
 * nulls them on unbind. All three ids must exist in the layout with matching view classes, or
 * construction fails. Unbind is allowed only once.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class EditMyColorsHolder_ViewBinding implements Unbinder {
    private EditMyColorsHolder target;

    public EditMyColorsHolder_ViewBinding(EditMyColorsHolder target, View source) {
        this.target = target;

        // colorImg is looked up as a QMUIRadiusImageView2, so the layout view with that id must be
        // of that class.
        target.colorImg = Utils.findRequiredViewAsType(source, R.id.colorImg, "field 'colorImg'", QMUIRadiusImageView2.class);
        target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", AppCompatTextView.class);
        target.img_color_del = Utils.findRequiredViewAsType(source, R.id.img_color_del, "field 'img_color_del'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        EditMyColorsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colorImg = null;
        target.tv_color = null;
        target.img_color_del = null;
    }
}

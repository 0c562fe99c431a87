/*
 * Binds the color image and name views of a MyColorsHolder from the row view and clears both on
 * unbind, which may be called just once.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class MyColorsHolder_ViewBinding implements Unbinder {
    private MyColorsHolder target;

    public MyColorsHolder_ViewBinding(MyColorsHolder target, View source) {
        this.target = target;

        // Throws when colorImg is missing or is not a QMUIRadiusImageView2.
        target.colorImg = Utils.findRequiredViewAsType(source, R.id.colorImg, "field 'colorImg'", QMUIRadiusImageView2.class);
        target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MyColorsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colorImg = null;
        target.tv_color = null;
    }
}

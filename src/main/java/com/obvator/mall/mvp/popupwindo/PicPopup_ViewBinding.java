/*
 * Finds the back arrow, title and pager of PicPopup in a view tree and stores them in its fields,
 * then clears them again in unbind(). A lookup fails with a message naming the field if an id is
 * absent or holds another view type, and unbind() may run only once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;

public class PicPopup_ViewBinding implements Unbinder {
    private PicPopup target;

    public PicPopup_ViewBinding(PicPopup target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
    }

    @Override
    public void unbind() {
        PicPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released first, so a repeated unbind() hits the null check above.
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.mViewPager = null;
    }
}

/*
 * Finds the back arrow, title, pager and status bar spacer of PhotoVideoPopup in a view tree and
 * stores them in the popup's fields, and unbind() sets them back to null once. Each lookup needs
 * the id to exist with the stated view type, otherwise it fails with a message naming the field.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;

public class PhotoVideoPopup_ViewBinding implements Unbinder {
    private PhotoVideoPopup target;

    public PhotoVideoPopup_ViewBinding(PhotoVideoPopup target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        // The pager must be a QMUIViewPager, since the popup calls setSwipeable on it.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
        target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PhotoVideoPopup target = this.target;
        // Rejects a second unbind(), because the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.mViewPager = null;
        target.tv_view = null;
    }
}

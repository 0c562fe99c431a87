// Stand-in for XPopup (com.lxj.xpopup): a popup placed just below the atView anchor (plus offsetY),
// aligned to the anchor's nearer side, written from this app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp, ViewGroup parent) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.place(lp, parent);
            return;
        }
        int[] a = new int[2], p = new int[2];
        anchor.getLocationInWindow(a);
        parent.getLocationInWindow(p);
        int left = a[0] - p[0];
        lp.topMargin = a[1] - p[1] + anchor.getHeight() + popupInfo.offsetY;
        if (left + anchor.getWidth() / 2 > parent.getWidth() / 2) {
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.rightMargin = parent.getWidth() - left - anchor.getWidth();
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = left;
        }
    }
}

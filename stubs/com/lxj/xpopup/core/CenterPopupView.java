// Stand-in for XPopup (com.lxj.xpopup): a popup centred over the content, written from this app's callers.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}

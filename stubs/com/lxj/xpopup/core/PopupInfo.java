// Stand-in for XPopup (com.lxj.xpopup): the options set through XPopup.Builder, written from this app's callers.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean autoFocusEditText = true;
    /** Kept for the callers; this stand-in has no drag gesture. */
    public boolean enableDrag = true;
    /** Kept for the callers; this stand-in draws no status-bar shadow. */
    public boolean hasStatusBarShadow = false;
    public boolean isRequestFocus = true;
    public int offsetY;
    public PopupPosition popupPosition;
    public View atView;
}

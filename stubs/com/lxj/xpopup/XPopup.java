// Stand-in for XPopup (com.lxj.xpopup): only the Builder options this app calls, written from this app's callers.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    /** Collects the options; asCustom hands them to the popup, which show() then uses. */
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        /**
         * Drops the context, which XPopup's own Builder keeps.
         */
        public Builder(Context context) {
        }

        public Builder autoFocusEditText(boolean value) { info.autoFocusEditText = value; return this; }

        public Builder enableDrag(boolean value) { info.enableDrag = value; return this; }

        public Builder hasStatusBarShadow(boolean value) { info.hasStatusBarShadow = value; return this; }

        public Builder isRequestFocus(boolean value) { info.isRequestFocus = value; return this; }

        public Builder dismissOnBackPressed(Boolean value) { info.isDismissOnBackPressed = value; return this; }

        public Builder dismissOnTouchOutside(Boolean value) { info.isDismissOnTouchOutside = value; return this; }

        public Builder offsetY(int value) { info.offsetY = value; return this; }

        public Builder popupPosition(PopupPosition value) { info.popupPosition = value; return this; }

        public Builder atView(View value) { info.atView = value; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}

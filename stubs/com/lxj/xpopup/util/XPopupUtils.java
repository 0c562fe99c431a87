// Stand-in for XPopup (com.lxj.xpopup): window and screen sizes in pixels, written from this app's callers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class XPopupUtils {

    public static int getWindowWidth(Context context) {
        return appSize(context).x;
    }

    public static int getWindowHeight(Context context) {
        return appSize(context).y;
    }

    /** The height the app can use (without the navigation bar). */
    public static int getAppScreenHeight(Context context) {
        return appSize(context).y;
    }

    /** The full physical screen height. */
    public static int getPhoneScreenHeight(Context context) {
        Point size = new Point();
        display(context).getRealSize(size);
        return size.y;
    }

    private static Point appSize(Context context) {
        Point size = new Point();
        display(context).getSize(size);
        return size;
    }

    private static Display display(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}

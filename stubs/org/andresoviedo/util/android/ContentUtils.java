// Stand-in for the andresoviedo 3D model engine: OpenGL does not run here, so nothing is drawn;
// written from this app's callers.
package org.andresoviedo.util.android;

import android.app.Activity;

public class ContentUtils {
    private static Activity assetsProvider;

    /** Makes the activity's assets the source of android://…/assets/… model URIs. */
    public static void provideAssets(Activity activity) {
        assetsProvider = activity;
    }
}

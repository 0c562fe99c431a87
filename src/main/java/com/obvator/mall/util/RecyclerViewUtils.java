/*
 * Static helpers with no state: a layout-manager setter, process exit, version lookups and
 * finishing an activity. The version helpers share getPackageInfo and fall back to 0 or "" when it
 * returns null.
 */
package com.obvator.mall.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView setup and a few app helpers (exit, version).
 */
public class RecyclerViewUtils {

    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Ends the app process.
     */
    public static void exitApp() {
        // The process is killed at once; nothing after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Finishes the activity's task, then ends the app process.
     */
    public static void exitApp(Context context) {
        // A non-Activity context skips finishAffinity and only kills the process.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        exitApp();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package info cannot be found.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns an empty string when the package info cannot be found.
        return info == null ? "" : info.versionName;
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks only for the basic package info, which holds the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

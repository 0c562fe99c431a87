/*
 * Both methods cover the internal cache directory, plus the external one only while storage is
 * mounted. Each walks the tree recursively. getSize adds up file lengths; deleteContents removes
 * files and subdirectories but keeps the top directories.
 */
package com.obvator.mall.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app cache (internal cache dir plus the external one when mounted).
 */
public class CacheUtils {

    /**
     * @return the cache size as text, e.g. "0.0KB", "12.3MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir() may return null; getSize counts null as 0.
            size += getSize(context.getExternalCacheDir());
        }
        // For example, 12,900,000 bytes is 12597.7 KB, which is at least 1024, so it becomes 12.3
        // MB and returns "12.3MB".
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.1fMB", mb);
        }
        return String.format(Locale.CHINA, "%.1fGB", mb / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getSize(File file) {
        // A null or missing file adds 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles() returns null for an unreadable directory; that directory counts as 0.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first, because File.delete() removes a directory only when
                // it is empty.
                deleteContents(child);
                child.delete();
            }
        }
    }
}

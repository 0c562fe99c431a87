/*
 * Stores and reads strings in the default MMKV instance; get returns an empty string for a missing
 * key.
 */
package com.obvator.mall.util;

import com.tencent.mmkv.MMKV;

/**
 * Mmkv 快速访问工具类
 */

public class MmkvUtil {

    public static void put(String key, String value) {
        MMKV.defaultMMKV().putString(key, value);
    }

    public static String get(String key) {
        return MMKV.defaultMMKV().getString(key, "");
    }

}

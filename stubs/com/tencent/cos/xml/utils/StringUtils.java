// Stand-in for Tencent COS (com.tencent.cos.xml.utils), written from this app's callers.
package com.tencent.cos.xml.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}

/*
 * Keeps a newest-first list of at most ten search keywords as a single comma-joined string in
 * AppComponentHolder.cache, under a key distinct from MaSearchHistory's. add deduplicates by
 * moving a repeat to the front, remove deletes the first match and rewrites the rest, and get
 * splits the string back into a mutable list. Because the comma is the separator, a keyword that
 * contains one is read back as several keywords.
 */
package com.obvator.mall.util;

import android.text.TextUtils;

import com.obvator.mall.app.AppComponentHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史记录
 */

public class SearchHistory {
    private static final String KEY_SEARCH_HISTORY = "search_history";

    public static void clear() {
        AppComponentHolder.cache.remove(KEY_SEARCH_HISTORY);
    }

    public static void add(String kw) {
        // Empty or null keywords are ignored.
        if (TextUtils.isEmpty(kw)) {
            return;
        }

        String kws = AppComponentHolder.cache.getString(KEY_SEARCH_HISTORY);
        if (kws != null) {
            String[] histories = kws.split(",");
            List<String> items = new ArrayList<>(Arrays.asList(histories));
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (kw.equals(items.get(i))) {
                        items.remove(i);
                        break;
                    }
                }

                items.add(0, kw);
                // Each call adds at most one entry, so dropping the last element keeps the cap at
                // ten.
                if (items.size() > 10) {
                    items.remove(items.size() - 1);
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    // Each entry is followed by a comma, which split later discards, so [x, y] is
                    // stored as x,y, and read back as [x, y].
                    sb.append(items.get(i) + ",");
                }

                AppComponentHolder.cache.put(KEY_SEARCH_HISTORY, sb.toString());
            } else {
                AppComponentHolder.cache.put(KEY_SEARCH_HISTORY, kw);
            }
        } else {
            // The first keyword is stored without a trailing comma; get still reads it as one
            // entry.
            AppComponentHolder.cache.put(KEY_SEARCH_HISTORY, kw);
        }
    }

    public static void remove(String kw) {
        String kws = AppComponentHolder.cache.getString(KEY_SEARCH_HISTORY);
        if (kws != null) {
            String[] histories = kws.split(",");
            List<String> items = new ArrayList<>(Arrays.asList(histories));
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (kw.equals(items.get(i))) {
                        items.remove(i);
                        break;
                    }
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    sb.append(items.get(i) + ",");
                }

                AppComponentHolder.cache.put(KEY_SEARCH_HISTORY, sb.toString());
            }
        }
    }

    public static List<String> get() {
        String kws = AppComponentHolder.cache.getString(KEY_SEARCH_HISTORY);
        if (kws != null) {
            String[] hists = kws.split(",");
            List<String> items = new ArrayList<>(Arrays.asList(hists));
            // Only an empty stored string splits to a single empty element; clearing it makes get
            // return an empty list.
            if (items.size() == 1) {
                String s = items.get(0);
                if (s.equals("")) {
                    items.clear();
                }
            }
            return items;
        }

        return new ArrayList<>();
    }
}

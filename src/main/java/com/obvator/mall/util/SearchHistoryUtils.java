/*
 * Keeps recent searches as one comma-separated string under the key "sub_search_history" in
 * AppComponentHolder.storage. add moves or inserts a keyword at the front and keeps the list at
 * ten entries or fewer, remove deletes one entry, getHistory splits the string back into a list
 * with the newest first, and clear drops the key. Each rebuild puts a comma after every entry, and
 * String.split discards trailing empty pieces, so that final comma never reads back as an entry.
 */
package com.obvator.mall.util;

import com.obvator.mall.app.AppComponentHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryUtils {

    public static void clear() {
        AppComponentHolder.storage.remove("sub_search_history");
    }

    public static void add(String keyword){
        String history = AppComponentHolder.storage.getString("sub_search_history");
        if(history != null){
            // Any non-empty string splits into at least one element; only a string made of commas
            // alone splits to nothing and reaches the else branch below.
            String[] entries = history.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(entries));
            if(list.size() > 0){
                // Only the first equal entry is removed before the keyword goes to index 0, so
                // repeating a search moves it to the front instead of duplicating it.
                for(int i = 0;i < list.size();i++){
                    if(keyword.equals(list.get(i))){
                        list.remove(i);
                        break;
                    }
                }
                list.add(0,keyword);
                // Each call adds at most one entry, so dropping the last one keeps a list that
                // held ten or fewer at ten or fewer.
                if(list.size() > 10){
                    list.remove(list.size() - 1);
                }
                StringBuilder sb = new StringBuilder();
                for(int i = 0;i < list.size();i++){
                    sb.append(list.get(i)+",");
                }
                AppComponentHolder.storage.put("sub_search_history",sb.toString());
            }else {
                AppComponentHolder.storage.put("sub_search_history",keyword);
            }
        }else {
            // The first keyword is stored without a trailing comma; a keyword that contains a
            // comma splits into separate entries on the next read.
            AppComponentHolder.storage.put("sub_search_history",keyword);
        }
    }

    public static void remove(String keyword){
        String history = AppComponentHolder.storage.getString("sub_search_history");
        if(history != null){
            String[] entries = history.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(entries));
            if(list.size() > 0){
                for(int i = 0;i < list.size();i++){
                    if(keyword.equals(list.get(i))){
                        list.remove(i);
                        break;
                    }
                }
                StringBuilder sb = new StringBuilder();
                for(int i = 0;i < list.size();i++){
                    sb.append(list.get(i)+",");
                }
                AppComponentHolder.storage.put("sub_search_history",sb.toString());
            }
        }
    }

    public static List<String> getHistory(){
        String history = AppComponentHolder.storage.getString("sub_search_history");
        if(history != null){
            String[] entries = history.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(entries));
            // Removing the only entry stores an empty string, which splits into one empty element;
            // clearing it makes that history read back as an empty list.
            if(list.size() == 1 && list.get(0).equals("")){
                list.clear();
            }
            return list;
        }
        return new ArrayList<>();
    }
}

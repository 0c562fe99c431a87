package com.obvator.mall.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server time strings ("yyyy-MM-dd HH:mm:ss") to dates and display texts.
 */
public class DateUtils {

    /**
     * @return the day part, "yyyy-MM-dd"; a text that does not parse is returned as it is
     */
    public static String formatDate(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /**
     * @return the month, "yyyy年MM月"; a text that does not parse is returned as it is
     */
    public static String formatMonthDate(String time) {
        return reformat(time, "yyyy年MM月");
    }

    /**
     * @return the parsed date, or null if the text is not "yyyy-MM-dd HH:mm:ss"
     */
    public static Date parseDate(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String reformat(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}

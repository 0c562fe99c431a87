/*
 * Turns numeric strings into display text: thousands grouping, 万 and 亿 units, and two-decimal
 * prices, plus a per-thread float formatter.
 */
package com.obvator.mall.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 格式化数字 千分位
 */
public class NumberFormatUtil {

    /**
     * 转换成千分位
     */
    public static String formatThousands(String amount) {
        DecimalFormat df;
        // The fraction pattern matches the digits typed after the dot, capped at two; with comma
        // grouping, 1234.5 gives 1,234.5 and 1234.567 gives 1,234.57. A leading dot sits at index
        // 0 and takes the integer pattern.
        if (amount.indexOf(".") > 0) {
            if (amount.length() - amount.indexOf(".") - 1 == 0) {
                df = new DecimalFormat("###,##0.");
            } else if (amount.length() - amount.indexOf(".") - 1 == 1) {
                df = new DecimalFormat("###,##0.0");
            } else {
                df = new DecimalFormat("###,##0.00");
            }

        } else {
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        try {
            number = Double.parseDouble(amount);

        } catch (Exception e) {
            // Unparsable text formats as 0 with the chosen pattern.
            number = 0.0;
        }
        return df.format(number);
    }

    /**
     * 格式化金额 亿 万 千
     */
    public static String formatAmount(String amount) {

        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }

        String amountStr = "";
        // Works on digit count, not value: 123456 splits into 12 and 34 and gives 12.34万, and
        // 1234567890 gives 12.34亿; digits below the second kept place are dropped, not rounded.
        if (amount.length() <= 4) {
            amountStr = formatThousands(amount);

        } else if (4 < amount.length() && amount.length() <= 8) {
            String whole = amount.substring(0, amount.length() - 4);
            String decimals = amount.substring(amount.length() - 4, amount.length() - 2);
            amountStr = formatThousands(whole) + "." + decimals + "万";

        } else {
            String whole = amount.substring(0, amount.length() - 8);
            String decimals = amount.substring(amount.length() - 8, amount.length() - 6);
            amountStr = formatThousands(whole) + "." + decimals + "亿";

        }
        return amountStr;
    }

    /**
     * 金额有带小数点 保留小数点后两位
     */
    public static String formatPrice(String price) {
        // Below 0.001 the result is "0.00". Below 1, "#,##0.00" keeps the leading zero:
        // 0.5 gives "0.50". Non-numeric input throws NumberFormatException.
        double cost = Double.parseDouble(price);
        if (cost < 0.001) {
            return "0.00";
        }

        DecimalFormat df = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(cost);
    }

    /**
     * DecimalFormat is not thread-safe, and this holds one #.## formatter per thread, created on
     * first use; formatFloat(3.14159f) gives 3.14 and 2f gives 2.
     */
    static private ThreadLocal<DecimalFormat> formatter = new InheritableThreadLocal<DecimalFormat>() {
        protected DecimalFormat initialValue() {
            return new DecimalFormat("#.##");
        }
    };

    static private ThreadLocal<DecimalFormat> formatterTimeText = new InheritableThreadLocal<DecimalFormat>() {
        protected DecimalFormat initialValue() {
            return new DecimalFormat("00");
        }
    };

    public static String formatFloat(float value) {
        return formatter.get().format(value);
    }
}

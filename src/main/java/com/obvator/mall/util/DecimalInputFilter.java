/*
 * Restricts an input field to a non-negative decimal with at most decimalPlaces fractional digits
 * by checking each edit before Android applies it.
 */
package com.obvator.mall.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalInputFilter extends DigitsKeyListener {

    /**
     * 保留小数位数
     */
    private int decimalPlaces = 2;

    public DecimalInputFilter() {
        super(false, true); //不允许负号，允许小数点
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        /**
         * 先由父类过滤非数字和多余的小数点
         */
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        //1.source 要输入的 2.dest 已经有了的 3.dstart 在dest中开始位置，光标位置  4.dend 在dest中结束位置
        int len = end - start;
        //如果长度等于0，直接返回
        if (len == 0) {
            return source;
        }
        //判断.
        if (source.toString().equals(".") && dstart == 0) {
            // Typing a dot at the very start becomes 0. instead.
            return "0.";
        }
        //已有内容为0时只允许输入小数点
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            // Blocks input like 05: after a lone 0, only a dot is accepted.
            return "";
        }
        int dlen = dest.length();
        // 判断源字符串是否已经存在小数点.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Counts every character after the existing dot plus the new ones; with dest 12.3
                // and one digit typed, 4-3+1 = 2 passes, while 12.34 gives 3 and is rejected.
                return (dlen - (i + 1) + len <= decimalPlaces)
                        ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        for (int i = start; i < end; ++i) {
            // 无小数时计算输入的总长度以及预设的小数点位数
            if (source.charAt(i) == '.') {
                // A dot typed into text without one must leave at most decimalPlaces characters
                // after it; inserting it at position 1 of 1234 leaves 3 and is rejected.
                if ((dlen - dend) + (end - (i + 1)) > decimalPlaces) {
                    return "";
                } else {
                    break;

                }

            }
        }

        return new SpannableStringBuilder(source, start, end);


    }
}

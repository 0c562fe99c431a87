/*
 * The regex first checks the shape. The weighted sum of the first 17 digits, mod 11, then picks
 * the expected last character.
 */
package com.obvator.mall.util;

/**
 * 居民身份证号校验: 18 characters, 17 digits weighted by 2^(17-i) mod 11, and the check character.
 */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean isIdCardNumber(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, sum % 11 == 2 selects 'X'. A lowercase 'x' also matches because of
        // toUpperCase.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }
}

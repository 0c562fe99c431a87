/*
 * Gathers static helpers, with no shared fields, for checking and formatting user input: password
 * strength and weak-password checks, phone, email, date and ID-code validation, masking of card
 * numbers, ID codes, emails, names and phones, money and duration formatting, and image-path
 * building. buildImagePath reads the clock and UserManager's user id. The regex helpers use
 * String.matches, which must cover the whole input, or Matcher.find, which needs one hit anywhere.
 * isValidIdCard turns each character into a number through charToIdDigit, and formatDuration pads
 * its parts through padTwoDigits.
 */
package com.obvator.mall.util;

import android.text.TextUtils;

import com.obvator.mall.user.UserManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    public static String toStringOrEmpty(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * 密码强度判断
     *
     * @param password 输入密码
     * @return 密码强弱程度描述
     */
    public static String checkPasswordStrength(String password) {

        // Checks run from weakest to strongest and the first match wins: one class only (all
        // digits, all ASCII letters, or all [\W_] characters) is 弱, any two classes give 中, and
        // anything left is 强. For example "abc123" fails the three single-class tests, \D+ and
        // [\d\W_]+, then matches [0-9a-zA-Z]+ and returns 中, while "a1!" matches none and returns
        // 强. An empty string matches no +-pattern and also reaches 强; a null password throws on
        // the first matches call.
        if (password.matches("\\d+")) {
            return "弱";
        }//纯数字
        if (password.matches("[a-zA-Z]+")) {
            return "弱";
        }//纯字母
        if (password.matches("[\\W_]+$")) {
            return "弱";
        }//纯特殊字符

        if (password.matches("\\D+")) {
            return "中";
        }//数字 字母 特殊字符 任意两种组成
        if (password.matches("[\\d\\W_]+")) {
            return "中";
        }
        if (password.matches("[0-9a-zA-Z]+")) {
            return "中";
        }
        if (password.matches("[\\w\\W_]+")) {

        }
        return "强";//数字 字母 特殊字符 同时存在

    }

    /**
     * 是否为手机号
     *
     * @param phone 手机号码
     * @return 是/否
     */
    public static boolean isPhoneNumber(String phone) {
        // Accepts exactly eleven digits starting with 1 whose second digit is 3 to 9, so
        // "13800000000" passes and "12345678901" fails; because matches covers the whole string,
        // spaces or a leading + also fail. A null phone throws.
        String rule = "^1[3-9]\\d{9}$";
        return phone.matches(rule);
    }

    public static String buildImagePath(String suffix) {
        // Builds image/<userId>/<year>/<month>/<day>/<millis><suffix>. Calendar.MONTH is
        // zero-based, hence the + 1, and month and day are not zero-padded, so month 3 day 5
        // appears as .../3/5/.... No dot is added before the suffix, so callers pass ".jpg" rather
        // than "jpg".
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        long timeInMillis = System.currentTimeMillis();

        return "image/" + UserManager.getInstance().getUserId() + "/" + year + "/" + month + "/" + day + "/" + timeInMillis + suffix;
    }

    /**
     * 掩码银行卡号信息
     */
    public static String maskBankCard(String bankCard) {
        if (TextUtils.isEmpty(bankCard)) {
            return "";
        }
        // Needs four leading digits, one more digit, and four digits further on: group 1 takes the
        // first four, and the greedy .* backs off until the last four digits form group 2.
        // "1234567890123456" becomes "1234 **** **** 3456"; input without that shape is returned
        // unchanged.
        return bankCard.replaceAll("(^\\d{4})\\d.*(\\d{4})", "$1 **** **** $2");
    }

    /**
     * 掩码身份证号: keeps the first four and last four characters.
     */
    public static String hideIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        // With \w* in the middle and $ at the end, the whole string must be word characters:
        // "ABCD1234WXYZ" becomes "ABCD**********WXYZ", while anything with a hyphen or space, or
        // under eight characters, comes back unchanged. The run of stars has a fixed length
        // whatever the number of hidden characters.
        return idCard.replaceAll("(^\\w{4})\\w*(\\w{4})$", "$1**********$2");
    }

    /**
     * 掩码邮箱
     */
    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        // lastIndexOf is -1 without an @, and 0 or 1 when fewer than two characters precede it; in
        // each of these cases the address is returned as is.
        if (email.lastIndexOf("@") < 2) {
            return email;
        }
        return email.charAt(0) + "****" + email.substring(email.lastIndexOf("@") - 1);
    }

    /**
     * 掩码手机号
     */
    public static String maskPhoneStars(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Same pattern as maskPhone with a longer fixed run of stars: "13812345678" gives group 1
        // "138", one consumed digit, and .* backing off to leave "5678", so the result is "138
        // *********** 5678". Input without three leading digits and four later digits comes back
        // unchanged.
        return phone.replaceAll("(^\\d{3})\\d.*(\\d{4})", "$1 *********** $2");
    }

    /**
     * 掩码名字
     */
    public static String maskName(String name) {
        // Only the last character stays visible: an empty or null name gives "-", one character
        // gives "*", two give "*" plus the second, and three or more give "**" plus the last
        // whatever the length, so "abcde" becomes "**e".
        if (TextUtils.isEmpty(name)) {
            return "-";
        }
        if (name.length() == 1) {
            return "*";
        } else if (name.length() > 2) {
            return "**" + name.substring(name.length() - 1);
        } else {
            return "*" + name.substring(name.length() - 1);
        }
    }

    /**
     * 掩码手机号
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // For "13812345678" group 1 is "138" and group 2 "5678", giving "138 **** 5678"; at least
        // eight digits, three of them at the start, are needed for any masking.
        return phone.replaceAll("(^\\d{3})\\d.*(\\d{4})", "$1 **** $2");
    }


    /**
     * 是否为图片
     */
    public static boolean isImageFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // The suffix test is case-sensitive and lists only all-lower and all-upper forms, so
        // "photo.Jpg" and ".gif" files return false.
        if (filePath.endsWith(".jpg")
                || filePath.endsWith(".jpeg")
                || filePath.endsWith(".png")
                || filePath.endsWith(".JPG")
                || filePath.endsWith(".JPEG")
                || filePath.endsWith(".PNG")) {
            return true;
        }
        return false;
    }

    /**
     * 验证邮箱是否合法
     */
    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        }
        Pattern emailer = Pattern
                .compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher m = emailer.matcher(email);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    public static boolean containsEmoji(String source) {
        // find returns true at the first character that falls in any listed range, so one such
        // character anywhere is enough; the surrogate-pair alternatives match code points outside
        // the basic plane. The pattern is compiled on every call.
        String pattern = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]|[\\ud83e\\udd00-\\ud83e\\uddff]|[\\u2300-\\u23ff]|[\\u2500-\\u25ff]|[\\u2100-\\u21ff]|[\\u00a0-\\u0fff]|[\\u2b00-\\u2bff]|[\\u2d06]|[\\u3030]";

        Pattern emoji = Pattern.compile(pattern, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        Matcher emojiMatcher = emoji.matcher(source);

        return emojiMatcher.find();
    }

    public static boolean isWeakPassword(String password) {
        // Null counts as weak. Otherwise only eighteen exact strings are weak: ten six-digit
        // repeats, four ascending runs from 123456 to 456789, and four descending runs from 987654
        // to 654321; "012345" and "1111111" return false.
        if (password == null) {
            return true;
        }
        return password.equals("111111")
                || password.equals("222222")
                || password.equals("333333")
                || password.equals("444444")
                || password.equals("555555")
                || password.equals("666666")
                || password.equals("777777")
                || password.equals("888888")
                || password.equals("999999")
                || password.equals("000000")

                || password.equals("123456")
                || password.equals("234567")
                || password.equals("345678")
                || password.equals("456789")
                || password.equals("987654")
                || password.equals("876543")
                || password.equals("765432")
                || password.equals("654321");
    }

    public static boolean isValidDate(String date) {
        // DateFormat.parse reads from the start and may stop before the end, so a valid yyyy-MM-dd
        // date followed by extra text still returns true; only a ParseException makes the result
        // false.
        boolean convertSuccess = true;
        // 指定日期格式为四位年-两位月份-两位日期，注意yyyy-MM-dd区分大小写；
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 设置lenient为false.
            // 否则SimpleDateFormat会比较宽松地验证日期，比如2007-02-29会被接受，并转换成2007-03-01
            format.setLenient(false);
            format.parse(date);
        } catch (ParseException e) {
            // 如果throw java.text.ParseException，就说明格式不对
            convertSuccess = false;
        }
        return convertSuccess;
    }

    public static boolean isTooSimple(String password) {
        // True only when the password is a single class (all digits, all ASCII letters, or all
        // [\W_]) and shorter than ten: "abcdefgh" is too simple, "abcdefghij" is not, and "abc123"
        // is not because it mixes classes. An empty string matches none of the patterns and
        // returns false.
        if ((password.matches("\\d+") || password.matches("[a-zA-Z]+") || password.matches("[\\W_]+$")) && password.length() < 10) {
            return true;
        }
        return false;
    }

    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.equals("")) {
            // Only strings that pass the same eleven-digit rule as isPhoneNumber are rebuilt;
            // null, empty or non-matching input is returned untouched.
            if (phoneNumber.matches("^1[3-9]\\d{9}$")) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phoneNumber.length(); i++) {
                    if (sb.length() < 11) {
                        String regEx = "^[0-9]*$";
                        Pattern pattern = Pattern.compile(regEx);
                        Matcher isNum = pattern.matcher(String.valueOf(phoneNumber.charAt(i)));
                        if (phoneNumber.charAt(i) != ' ' && isNum.matches()) {
                            sb.append(phoneNumber.charAt(i));
                        }
                    }
                }
                // The second insert index already counts the first space: "13812345678" becomes
                // "138 12345678" and then "138 1234 5678".
                if (sb.length() > 3) {
                    sb.insert(3, ' ');
                }
                if (sb.length() > 8) {
                    sb.insert(8, ' ');
                }
                phoneNumber = sb.toString();
            }
        }
        return phoneNumber;
    }

    public static boolean containsSpecialChar(String content) {
        // One listed character anywhere is enough: ASCII punctuation, space, underscore,
        // full-width punctuation, newline, carriage return or tab. The ASCII hyphen, double quote
        // and backslash are not in the set, so "a-b" returns false.
        String regex = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        return m.find();
    }

    /**
     * Turns a count of seconds into {hours, minutes, seconds} as two-digit strings. Zero or
     * negative gives all "00"; under an hour leaves hours at "00"; 100 hours or more, that is
     * 360000 seconds or more, is capped at "99", "59", "59". For 3725 seconds: minute = 62, hour =
     * 1, minute becomes 2, second = 3725 - 3600 - 120 = 5, giving "01", "02", "05".
     */
    public static String[] formatDuration(long total) {

        String[] time = new String[3];
        //时
        if (total <= 0) {
            time[0] = "00";
            time[1] = "00";
            time[2] = "00";
        } else {
            //分全
            int minute = (int) (total / 60);
            // 秒
            if (minute < 60) {
                // 秒
                int second = (int) (total % 60);
                time[0] = "00";
                time[1] = padTwoDigits(minute);
                time[2] = padTwoDigits(second);
            }

            //小时
            else {
                // 小时 小时内的秒
                int hour = minute / 60;
                if (hour > 99) {
                    time[0] = "99";
                    time[1] = "59";
                    time[2] = "59";
                } else {
                    // 分钟 分钟内的秒
                    minute = minute % 60;
                    // 秒
                    int second = (int) (total - hour * 3600 - minute * 60);
                    time[0] = padTwoDigits(hour);
                    time[1] = padTwoDigits(minute);
                    time[2] = padTwoDigits(second);
                }
            }
        }


        return time;
    }

    /**
     * Only 0 to 9 gain a leading zero; 10 and above, and negatives, come back as plain decimal
     * text.
     */
    private static String padTwoDigits(int d) {
        if (d >= 0 && d < 10) {
            return "0" + d;
        } else {
            return "" + d;
        }
    }

    public static String joinPath(String province, String city, String area) {
        // The area segment is dropped when null or empty, so ("A", "B", "") gives "A/B"; a null
        // province or city is concatenated as the text "null".
        return province + "/" + city + (TextUtils.isEmpty(area) ? "" : ("/" + area));
    }

    public static boolean isValidIdCard(String code) {
        boolean flag = false;
        int[] weight = new int[]{1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};//加权因子
        int sum = 0;

        // Only 18-character codes are checked: the first 17 characters are weighted and the 18th
        // is the check character. A null code throws here.
        if (code.length() != 18) return false;
        for (int i = 0; i < weight.length; i++) {
            sum = sum + weight[i] * charToIdDigit(code.charAt(i));
        }
        System.out.println(sum);
        // Example: a weighted sum of 100 leaves rest 100 % 31 = 7, the expected value becomes 31 -
        // 7 = 24, and charToIdDigit maps only 'Q' to 24, so the code is valid only if it ends in
        // 'Q'.
        int rest = sum % 31;
        // The expected check value is 31 minus the remainder, taken mod 31, so it lies in 0 to 30.
        rest = (31 - rest) % 31;

        int lastCode = charToIdDigit(code.charAt(17));
        if (lastCode == rest) flag = true;
        return flag;
    }


    /**
     * 金额格式化，千分位分隔并保留两位小数
     */
    public static String formatMoney(Double amount) {
        if (amount != null) {
            // Groups the integer part in threes and always shows two decimals with at least one
            // integer digit, using DecimalFormat's default half-even rounding and the default
            // locale's symbols: in a locale using commas 1234567.891 gives "1,234,567.89", 0.5
            // gives "0.50" and 0.125 gives "0.12".
            DecimalFormat df = new DecimalFormat("###,##0.00");//格式化小数
            return df.format(amount);//返回的是String类型的
        }
        return "0.00";
    }

    /**
     * 金额格式化 单位：分  转换为 单位：元
     */
    public static Double centsToYuan(Long price) {
        if(price != null){
            // BigDecimal.valueOf keeps the long exactly, and dividing by 100 always terminates
            // with at most two decimals, so divide cannot throw and setScale only pads. 12345
            // cents gives 123.45 and 5 gives 0.05; the double result drops trailing zeros, so
            // 12300 gives 123.0. Null gives 0.0.
            BigDecimal bigDecimal = BigDecimal.valueOf(price);

            BigDecimal hundred = new BigDecimal(100);

            bigDecimal = bigDecimal.divide(hundred);

            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

            return bigDecimal.doubleValue();
        }

        return 0.0;
    }

    public static int charToIdDigit(char c){
        // Maps '0' to '9' onto 0 to 9 and a fixed set of uppercase letters onto 10 to 30; any
        // other character falls through to c - 48, so lowercase 'a' yields 49, outside the range
        // the table covers.
        switch (c){
            case '0':return 0;
            case '1':return 1;
            case '2':return 2;
            case '3':return 3;
            case '4':return 4;
            case '5':return 5;
            case '6':return 6;
            case '7':return 7;
            case '8':return 8;
            case '9':return 9;
            case 'A':return 10;
            case 'B':return 11;
            case 'C':return 12;
            case 'D':return 13;
            case 'E':return 14;
            case 'F':return 15;
            case 'G':return 16;
            case 'H':return 17;
            case 'J':return 18;
            case 'K':return 19;
            case 'L':return 20;
            case 'M':return 21;
            case 'N':return 22;
            case 'P':return 23;
            case 'Q':return 24;
            case 'R':return 25;
            case 'T':return 26;
            case 'U':return 27;
            case 'W':return 28;
            case 'X':return 29;
            case 'Y':return 30;
        }
        return c - 48;
    }
}

// Stand-in for the in-house com.fenguo.library (not served by any registry): its StringUtil helper.
package com.fenguo.library.util;

import java.math.BigDecimal;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** null 变成 "" */
    public static String toString(String str) {
        return str == null ? "" : str;
    }

    /** 金额显示：整数不带小数点，其余去掉末尾的 0 */
    public static String toString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** 保留两位小数 */
    public static String to2Decimal(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 手机号：1 开头的 11 位数字 */
    public static boolean isMobile(String str) {
        return str != null && str.matches("1\\d{10}");
    }

    /** 不是数字时为 0 */
    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 不是数字时为 0 */
    public static long toLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(long value) {
        return value;
    }
}

// Stand-in for the in-house com.fenguo.library (not served by any registry): its CheckUtil helper.
package com.fenguo.library.util;

public class CheckUtil {

    /** 任一个为 null 或只有空白时为 true */
    public static boolean isNull(String... values) {
        for (String value : values) {
            if (value == null || value.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkEquels(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

// Stand-in for the in-house com.fenguo.library (not served by any registry): its DateUtil helper.
package com.fenguo.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /** 把 "yyyy-MM-dd..." 开头的日期串换成 pattern 格式，解析不了时为 "" */
    public static String parseToString(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            return new SimpleDateFormat(pattern).format(d);
        } catch (ParseException e) {
            return "";
        }
    }
}

/*
 * Checks an 18-character ID number in order: format, province code, birth date, then check digit.
 * It stops at the first failure. validate returns that failure's message, or null when the number
 * is valid, and Check shows the message as a toast. The single instance keeps the application
 * context only for those toasts.
 */
package com.bellatro.agent.utils;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号码校验（GB 11643）：地区、出生日期与末位校验码，不对时提示原因
 */
public class IdCardValidateUtil {

    private static IdCardValidateUtil instance;

    /** 省级地区码（前两位） */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,";
    /** 前 17 位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以 11 的余数对应的校验码 */
    private static final String CHECK_CODES = "10X98765432";

    private Context context;

    private IdCardValidateUtil(Context context) {
        this.context = context;
    }

    public static IdCardValidateUtil getInstance(Context context) {
        if (instance == null) {
            instance = new IdCardValidateUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 号码有效返回 true；否则提示原因并返回 false
     */
    public boolean Check(String idCard) {
        // Upper-casing lets a lowercase x pass as the final character.
        String message = validate(idCard.toUpperCase());
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private String validate(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return "身份证号码应为18位数字（末位可为X）";
        }
        // The commas on both sides make only whole two-digit codes match, so "11" is found but a
        // fragment such as "1," is not.
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return "身份证号码地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as 20230230 instead of rolling them into
        // the next month.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            // Birth dates later than now or earlier than 1900-01-01 are rejected.
            if (birthday.after(new Date()) || birthday.before(format.parse("19000101"))) {
                return "身份证号码出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight. The sum mod 11 picks the
            // expected last character; for example, remainder 2 requires 'X'.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
            return "身份证号码校验码错误";
        }
        return null;
    }
}

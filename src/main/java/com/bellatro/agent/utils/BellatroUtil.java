/*
 * Shared helpers for the app. login saves the customer's id, type and role in Preference. Later,
 * the masking methods read that id back to decide whether a plate or ID number belongs to the
 * viewer and is shown in full. The other helpers stand alone: code-to-name lookups for vehicle
 * type and length, date and amount formatting, thumbnail URL building, plate and password checks,
 * a list-picker dialog and an intent that opens the large-image screen. The single instance keeps
 * no state of its own.
 */
package com.bellatro.agent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellatro.agent.bean.Login;
import com.bellatro.agent.function.find.activity.DistributionImageActivity;
import com.bellatro.agent.widgets.view.DialogWithList;
import com.fenguo.library.util.Preference;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 应用公用方法：登录信息、显示格式、车型车长、输入校验、打码与常用对话框
 */
public class BellatroUtil {

    /**
     * Created on the first getInstance call and reused after that; the Context argument of
     * getInstance is not used.
     */
    private static BellatroUtil instance;

    /** 车型，下标为车型代码 */
    private static final String[] VEHICLE_TYPES = {"", "不限", "平板", "高栏", "厢式", "冷藏", "保温",
            "危险品", "集装箱", "自卸", "高低板", "罐式", "面包车"};
    /** 车长，下标为车长代码 */
    private static final String[] VEHICLE_LONGS = {"", "不限", "4.2米", "4.5米", "5米", "6.2米", "6.8米",
            "7.2米", "7.7米", "8.2米", "8.7米", "9.6米", "11.7米", "12.5米", "13米", "15米", "16米", "17.5米"};

    private static final String LICENSE_PLATE = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]"
            + "[A-Z][A-HJ-NP-Z0-9]{5,6}$";

    private BellatroUtil() {
    }

    public static BellatroUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BellatroUtil();
        }
        return instance;
    }

    /**
     * 保存登录用户的信息，之后的界面从 Preference 读取
     */
    public void login(Login.CustomerInfo info) {
        Preference preference = Preference.getInstance();
        preference.putLong("customerId", info.getCustomerId());
        preference.putInt("user_type", info.getCustomerType());
        preference.putInt("customerRoleId", info.getCustomerRoleId());
    }

    /**
     * 图片的缩略图地址
     */
    public String getThumbnailUrl(String url) {
        // Null or empty URLs are returned unchanged.
        if (url == null || url.length() == 0) {
            return url;
        }
        // Uses & when the URL already has a query, so "a.jpg?x=1" becomes "a.jpg?x=1&thumbnail=1",
        // and ? otherwise.
        return url + (url.contains("?") ? "&" : "?") + "thumbnail=1";
    }

    /**
     * 金额显示：保留两位小数并去掉末尾的 0 和小数点，如 12.50 为 "12.5"，3.0 为 "3"
     */
    public String subZeroAndDot(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds half-up to
        // "2.68". toPlainString avoids the "1E+2" that stripTrailingZeros gives for 100.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public String getVehicleType(int code) {
        // Code 0 and out-of-range codes give an empty string; for example 3 gives "高栏" and 13
        // gives "".
        return code > 0 && code < VEHICLE_TYPES.length ? VEHICLE_TYPES[code] : "";
    }

    public String getVehicleLong(int code) {
        return code > 0 && code < VEHICLE_LONGS.length ? VEHICLE_LONGS[code] : "";
    }

    public String getMMddHHmmString(long time) {
        // Creates a new formatter on each call and formats in the device's default time zone; the
        // year is left out.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }

    public String getLongToDateString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * 车牌号：省份简称 + 字母 + 5 位（新能源 6 位）字母或数字，字母不含 I、O
     */
    public boolean checkLicensePlate(String plate) {
        return plate.matches(LICENSE_PLATE);
    }

    /**
     * 密码长度在 min 到 max 位之间（含两端）
     */
    public boolean checkPassword(String password, int min, int max) {
        // Counts String length in chars; with min 6 and max 16, a 5-character password fails and a
        // 16-character one passes.
        return password.length() >= min && password.length() <= max;
    }

    /**
     * 车牌号打码：本人的照原样显示，别人的只留前 2 位与后 2 位
     */
    public String getLicensePlate(String plate, long customerId) {
        return mask(plate, customerId, 2, 2);
    }

    /**
     * 身份证号打码：本人的照原样显示，别人的只留前 6 位与后 4 位
     */
    public String getIdNumber(String idNumber, long customerId) {
        return mask(idNumber, customerId, 6, 4);
    }

    private String mask(String s, long customerId, int head, int tail) {
        // The value is returned as is when it is null, when it is too short to hide anything
        // (length at most head + tail), or when customerId equals the id stored by login.
        if (s == null || s.length() <= head + tail || customerId == Preference.getInstance().getLong("customerId")) {
            return s;
        }
        StringBuilder builder = new StringBuilder(s.substring(0, head));
        // Each middle character becomes a star, so the length stays the same; a 7-character plate
        // with head 2 and tail 2 keeps 2 characters, then 3 stars, then 2 characters.
        for (int i = head; i < s.length() - tail; i++) {
            builder.append('*');
        }
        return builder.append(s.substring(s.length() - tail)).toString();
    }

    /**
     * 从数组资源中选一项的对话框
     */
    public void showListDialogWithHot(Activity activity, int arrayRes, String title,
                                      DialogWithList.OnSelectedListener listener) {
        DialogWithList dialog = new DialogWithList(activity);
        dialog.setTitle(title);
        // arrayRes must be a string-array resource; the listener receives the position and text of
        // the chosen item.
        dialog.setItems(activity.getResources().getStringArray(arrayRes));
        dialog.setOnSelectedListener(listener);
        dialog.show();
    }

    /**
     * 查看大图
     */
    public void openDisplayPhotoActivity(Activity activity, String url) {
        Bundle bundle = new Bundle();
        // The image screen reads the URL under the key "imgUrl".
        bundle.putString("imgUrl", url);
        Intent intent = new Intent(activity, DistributionImageActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

// Stand-in for the in-house com.fenguo.library (not served by any registry): its Preference helper.
package com.fenguo.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置：一个 SharedPreferences 上的单例，Application 启动时 instance(Context) 以该应用创建。
 */
public class Preference {

    private static Preference preference;
    private SharedPreferences sp;

    private Preference(Context context) {
        sp = context.getSharedPreferences("fenguo_preference", Context.MODE_PRIVATE);
    }

    public static Preference instance(Context context) {
        preference = new Preference(context.getApplicationContext());
        return preference;
    }

    public static Preference getInstance() {
        return preference;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public float getFolat(String key) {
        return sp.getFloat(key, 0f);
    }

    public void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    /** 退出登录时清空全部设置 */
    public void clearData() {
        sp.edit().clear().apply();
    }
}

// Stand-in for the in-house com.fenguo.library (not served by any registry): its JsonUtil helper, over Gson.
package com.fenguo.library.util;

import com.google.gson.Gson;

public class JsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}

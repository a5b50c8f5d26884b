// Stand-in for the in-house com.fenguo.library (not served by any registry): the backend's JSON
// envelope {status, message, data, orderNum, id}.
package com.fenguo.library.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class JsonResponse {

    private static final Gson GSON = new Gson();

    private String status;
    private String message;
    private JsonElement data;
    private int orderNum;
    private long id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public <T> T getData(Class<T> clazz) {
        return GSON.fromJson(data, clazz);
    }

    /**
     * 字符串形式的 data（如上传后的图片地址）
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    public int getOrderNum() {
        return orderNum;
    }

    public long getId() {
        return id;
    }

    public boolean isSuccess() {
        return StateCode.C0000000.getStatus().equals(status);
    }

    /**
     * 整个应答的 JSON
     */
    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}

// Stand-in for the in-house com.fenguo.library (not served by any registry): the status codes of the
// JSON envelope that the backend answers.
package com.fenguo.library.http;

public enum StateCode {
    C0000000("操作成功"),
    C5000103("未登录或登录已失效"),
    C9999999("网络连接失败，请稍后重试");

    private final String message;

    StateCode(String message) {
        this.message = message;
    }

    public String getStatus() {
        return name();
    }

    public String getMessage() {
        return message;
    }
}

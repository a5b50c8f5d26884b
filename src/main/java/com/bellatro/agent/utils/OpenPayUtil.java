/*
 * Holds the request code, result code and Intent key shared with the recharge screen, and turns
 * that screen's returned Intent into a toast.
 */
package com.bellatro.agent.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 充值支付结果：支付界面（SwtActivity）返回的 Intent 里 PAYRESULT 为 "success"、"fail" 或 "cancel"
 */
public class OpenPayUtil {

    /** 打开充值界面的请求码 */
    public static final int PAYREQUEST = 1001;
    /** 充值成功时充值界面返回的结果码 */
    public static final int PAYSUCCESS = 1002;
    /** 支付结果在 Intent 里的键 */
    public static final String PAYRESULT = "pay_result";

    private static OpenPayUtil instance;

    public static OpenPayUtil getInstance() {
        if (instance == null) {
            instance = new OpenPayUtil();
        }
        return instance;
    }

    /**
     * 提示支付结果；没有返回数据视为取消
     */
    public void promptResult(Intent data, Context context) {
        // Null data counts as cancel; a missing extra gives null.
        String result = data == null ? "cancel" : data.getStringExtra(PAYRESULT);
        String message;
        // Anything other than "success" or "cancel", including null, shows the failure message.
        if ("success".equals(result)) {
            message = "支付成功";
        } else if ("cancel".equals(result)) {
            message = "支付已取消";
        } else {
            message = "支付失败";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

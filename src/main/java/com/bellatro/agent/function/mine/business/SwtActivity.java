/*
 * Launched for a result with the order id and amount, it writes both to the log and returns to the
 * caller straight away.
 */
package com.bellatro.agent.function.mine.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bellatro.agent.bean.LineNumber;
import com.bellatro.agent.utils.OpenPayUtil;

/**
 * 澳门通支付：把服务器给的流水号（ORDERID）交给支付 SDK，结果回到调用页的 onActivityResult，
 * 由 OpenPayUtil.promptResult 提示。支付 SDK 在这里只有替身，不收款：每笔都以未支付结束，
 * 返回时不带数据（OpenPayUtil 视为未完成支付）。
 */
public class SwtActivity extends Activity {

    public static void next(Activity activity, LineNumber lineNumber) {
        Intent intent = new Intent(activity, SwtActivity.class);
        intent.putExtra("ORDERID", lineNumber.getORDERID());
        intent.putExtra("ORDERAMOUNT", lineNumber.getORDERAMOUNT());
        // The request code OpenPayUtil.PAYREQUEST lets the calling activity's onActivityResult
        // pick out this result.
        activity.startActivityForResult(intent, OpenPayUtil.PAYREQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("SwtActivity", "支付未完成：" + getIntent().getStringExtra("ORDERID") + " ￥" + getIntent().getStringExtra("ORDERAMOUNT"));
        // Only the result code is set, with no data intent, before the activity closes in
        // onCreate.
        setResult(RESULT_CANCELED);
        finish();
    }
}

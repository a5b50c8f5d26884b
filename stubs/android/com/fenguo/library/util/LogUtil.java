// Stand-in for the in-house com.fenguo.library (not served by any registry): its LogUtil helper, over android.util.Log.
package com.fenguo.library.util;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

// Stand-in for the Umeng analytics SDK (not served by any registry): events only go to the log.
package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for the Umeng analytics settings, which no registry serves. Nothing is sent from
 * this stand-in, so the encryption switch is only logged.
 */
public class AnalyticsConfig {

    public static void enableEncrypt(boolean enable) {
        Log.i("MobclickAgent", "enableEncrypt " + enable);
    }
}

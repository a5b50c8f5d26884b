// Stand-in for the Umeng sharing SDK (not served by any registry): no share platform app is on the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK's entry point, which no registry serves. No WeChat or QQ
 * app can be reached through this stand-in, so every platform counts as not installed.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    // The stand-in opens no platform screen, so no result is waiting here.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

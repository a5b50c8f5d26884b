// Stand-in for the Umeng sharing SDK (not served by any registry): no share platform app is on the device.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Umeng share SDK's Weibo callback screen, which no registry serves. No Weibo
 * app answers to this stand-in, so the screen has nothing to relay and closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

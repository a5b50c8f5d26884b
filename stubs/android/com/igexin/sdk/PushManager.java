// Stand-in for the Getui push SDK (not served by any registry): it only logs.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Getui push SDK, which no registry serves. There is no push service here:
 * initialize only logs, and no client id is ever handed out.
 */
public class PushManager {

    private static PushManager instance;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        Log.i("PushManager", "initialize " + context.getPackageName());
    }
}

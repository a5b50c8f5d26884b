// Stand-in for the in-house com.fenguo.library (not served by any registry): holds the Volley queue.
// The session is the cookie that the server sets at login, kept by the HTTP stack's CookieManager.
package com.fenguo.library.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VolleyUtil {

    private static RequestQueue requestQueue;

    public static void init(Context context) {
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}

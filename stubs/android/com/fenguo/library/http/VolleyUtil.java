// Stand-in for the in-house com.fenguo.library (not served by any registry): holds the Volley queue.
// The session is the cookie that the server sets at login, kept by the HTTP stack's CookieManager;
// the backend's hosts (api, agent, help) share it.
package com.fenguo.library.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class VolleyUtil {

    private static final URI BACKEND = URI.create("http://api.example:8888/");

    private static RequestQueue requestQueue;

    public static void init(Context context) {
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL) {
            @Override
            public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
                super.put(BACKEND, responseHeaders);
            }

            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
                return super.get(BACKEND, requestHeaders);
            }
        });
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}

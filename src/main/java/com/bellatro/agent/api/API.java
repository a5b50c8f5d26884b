/*
 * Sends every request built by the subclasses: it wraps the URL, the parameter map and the
 * listener in a GsonRequest typed to JsonResponse and adds it to the queue from VolleyUtil.
 */
package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.http.VolleyUtil;

import java.util.Map;

/**
 * 接口基类：参数以表单 POST 发出，应答交给 listener
 */
public class API {

    protected void doRequest(String url, Map<String, String> params, GsonRequest.GsonListener<JsonResponse> listener) {
        VolleyUtil.getRequestQueue().add(new GsonRequest<JsonResponse>(url, params, JsonResponse.class, listener));
    }
}

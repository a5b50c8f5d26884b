// Stand-in for the in-house com.fenguo.library (not served by any registry): a Volley request that
// posts form parameters and hands the parsed envelope to a listener.
package com.fenguo.library.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class GsonRequest<T extends JsonResponse> extends Request<T> {

    public interface GsonListener<T> {
        void onSuccessResponse(T t);

        void onFailResponse(T t);
    }

    private static final Gson GSON = new Gson();

    private final Map<String, String> params;
    private final Class<T> clazz;
    private final GsonListener<T> listener;

    public GsonRequest(String url, Map<String, String> params, Class<T> clazz, GsonListener<T> listener) {
        super(Method.POST, url, null);
        this.params = params;
        this.clazz = clazz;
        this.listener = listener;
        setShouldCache(false);
        // POST 不重发
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(GSON.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (response != null && response.isSuccess()) {
            listener.onSuccessResponse(response);
        } else {
            listener.onFailResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        JsonObject json = new JsonObject();
        json.addProperty("status", StateCode.C9999999.getStatus());
        json.addProperty("message", StateCode.C9999999.getMessage());
        listener.onFailResponse(GSON.fromJson(json, clazz));
    }
}

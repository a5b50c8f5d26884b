package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;

import java.util.HashMap;
import java.util.Map;

public class FindAPI extends API {

    private static volatile FindAPI api;

    public static FindAPI getInstance() {
        if (api == null) {
            synchronized (FindAPI.class) {
                if (api == null) {
                    api = new FindAPI();
                }
            }
        }
        return api;
    }

    private FindAPI() {

    }
}

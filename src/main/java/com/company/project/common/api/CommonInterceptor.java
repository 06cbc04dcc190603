package com.company.project.common.api;

import framework.base.core.util.GesturePreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import n.c0;
import n.e0;
import n.s_2;
import n.v;
import n.w;

public class CommonInterceptor implements w {
    /**
     * Collects form body fields into a map; duplicate names keep the last value, and non-form
     * bodies give an empty map.
     */
    private Map<String,String> getParams(c0 request){
        Map<String,String> map = new HashMap<>();
        if(request.a() instanceof s_2){
            s_2 requestBody = (s_2) request.a();
            for (int i = 0; i < requestBody.size(); i++) {
                map.put(requestBody.a(i),requestBody.b(i));

            }
        }
        return map;
    }

    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        c0 request = chain.S();

        GesturePreferences.getString("token");
        // Rebuilds the URL from its own scheme, host and port, keeping the method and body
        // unchanged.
        v.a_2 urlBuilder = request.k().s().H(request.k().P()).q(request.k().p());

        return chain.e(request.h().j(request.g(),request.a()).s(urlBuilder.h()).b());
    }
}

/*
 * Passes each request on with the same method, body and URL. The URL is rebuilt from its own
 * builder, with its scheme and host copied back in. Before proceeding, it also queries the token
 * entry in GesturePreferences.
 */
package com.company.project.common.api;

import lib.gesture.lock.prefs.GesturePreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class CommonInterceptor implements Interceptor {
    /**
     * Turns a form body into a map from encoded field names to encoded values. Any other body
     * gives an empty map, and a repeated name keeps its last value.
     */
    private Map<String,String> getParams(Request request){
        Map<String,String> map = new HashMap<>();
        if(request.body() instanceof FormBody){
            FormBody requestBody = (FormBody) request.body();
            for (int i = 0; i < requestBody.size(); i++) {
                map.put(requestBody.encodedName(i),requestBody.encodedValue(i));

            }
        }
        return map;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        GesturePreferences.getString("token");
        HttpUrl.Builder urlBuilder = request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host());

        return chain.proceed(request.newBuilder().method(request.method(),request.body()).url(urlBuilder.build()).build());
    }
}

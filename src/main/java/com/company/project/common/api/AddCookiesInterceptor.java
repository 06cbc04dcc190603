/*
 * Adds one Cookie header to each outgoing request for every string stored under CookieSet in the
 * app's private cookies preferences. When nothing is stored, the default empty set is read and the
 * request proceeds unchanged.
 */
package com.company.project.common.api;

import android.content.Context;

import com.brabeno.basetools.BaseAppContext;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class AddCookiesInterceptor implements Interceptor{

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        HashSet<String> cookies = (HashSet<String>) BaseAppContext.getContext().getSharedPreferences("cookies",Context.MODE_PRIVATE)
                .getStringSet("CookieSet",new HashSet<String>());
        for (String cookie : cookies) {
            // addHeader keeps several Cookie headers instead of replacing them, so two stored
            // strings give two headers.
            requestBuilder.addHeader("Cookie", cookie);
        }
        return chain.proceed(requestBuilder.build());
    }
}

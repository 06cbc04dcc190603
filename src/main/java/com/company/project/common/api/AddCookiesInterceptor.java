package com.company.project.common.api;

import android.content.Context;

import com.brabeno.basetools.BaseAppContext;

import java.io.IOException;
import java.util.HashSet;

import n.c0;
import n.e0;
import n.w;

/**
 * Adds one Cookie header for each entry in the "CookieSet" preference, read again on every
 * request.
 */
public class AddCookiesInterceptor implements w{

    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        c0 original = chain.S();
        c0.a_2 requestBuilder = original.h();
        // An empty set is the default, so a request goes out unchanged when no cookies have been
        // stored.
        HashSet<String> cookies = (HashSet<String>) BaseAppContext.b().getSharedPreferences("cookies",Context.MODE_PRIVATE)
                .getStringSet("CookieSet",new HashSet<String>());
        for (String cookie : cookies) {
            requestBuilder.a("Cookie", cookie);
        }
        return chain.e(requestBuilder.b());
    }
}

/*
 * OkHttp interceptor that merges every response's Set-Cookie headers into the set kept in the
 * "cookies" shared preferences. It also passes each cookie to saveToken. Cookies are keyed by
 * name, so a newer cookie replaces a stored one of the same name and the rest are kept.
 */
package com.company.project.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brabeno.basetools.BaseAppContext;

import lib.gesture.lock.prefs.GesturePreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    /**
     * Keys each cookie by the text before its first '=', and a cookie without '=' is keyed by its
     * whole string. A later put with the same key overwrites the earlier one.
     */
    private void saveCookieToMap(HashSet<String> strings, Map<String, String> result) {
        for (String cookie : strings) {
            String[] cookTmp = cookie.split("=");
            result.put(cookTmp[0], cookie);
        }
    }

    private void saveToken(String newCookies) {
        // 保存token
        try {
            // Only the cookie named "token" is read. The value is the text after "token=" up to the
            // first ';', so "token=abc; Path=/" stores "abc". Any exception is only logged.
            String pair = newCookies.split(";")[0];
            if (pair.startsWith("token=")) {
                String token = pair.substring("token=".length()).trim();
                if (!TextUtils.isEmpty(token)) {
                    GesturePreferences.put("token", token);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            SharedPreferences sharedPreferences = BaseAppContext.getContext().getSharedPreferences("cookies", Context.MODE_PRIVATE);
            // The stored set is only read; new sets are built and written instead, since Android
            // does not allow changing a set returned by getStringSet.
            HashSet<String> oldCookies = (HashSet<String>)sharedPreferences.getStringSet("CookieSet", new HashSet<String>());

            Map<String, String> oriCookies = new HashMap<>();
            saveCookieToMap(oldCookies, oriCookies);

            HashSet<String> cookieSet = new HashSet<>();

            //保存Cookies到cookieSet里面
            for (String cookie : originalResponse.headers("Set-Cookie")) {
                cookieSet.add(cookie);
                saveToken(cookie);
            }

            // Merging new cookies after the old ones lets them win. Stored "token=a; Path=/" and
            // received "token=b; Path=/" both key to "token", so only the second is saved.
            saveCookieToMap(cookieSet, oriCookies);

            HashSet<String> cookieSaveSet = new HashSet<>();
            for(String co : oriCookies.values()) {
                cookieSaveSet.add(co);
            }

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putStringSet("CookieSet", cookieSaveSet);
            // commit writes synchronously on the network thread, so the set is on disk before the
            // response is returned.
            editor.commit();
        }
        return originalResponse;
    }

}

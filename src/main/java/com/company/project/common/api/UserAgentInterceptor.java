/*
 * OkHttp interceptor that sets the User-Agent given at construction on every outgoing request.
 * header() replaces any existing User-Agent value rather than adding a second one, and the request
 * is rebuilt because OkHttp requests are immutable.
 */
package com.company.project.common.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request requestWithUserAgent = originalRequest.newBuilder()
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(requestWithUserAgent);
    }
}

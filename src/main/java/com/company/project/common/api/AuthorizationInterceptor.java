/*
 * Sets the Authorization header of every request to the string given at construction, then passes
 * the request down the chain.
 */
package com.company.project.common.api;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class AuthorizationInterceptor implements Interceptor{

    private final String authorization;


    public AuthorizationInterceptor(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header replaces any Authorization value already on the request instead of adding a
        // second one.
        return chain.proceed(request.newBuilder()
                .header("Authorization", authorization)
                .build());
    }
}

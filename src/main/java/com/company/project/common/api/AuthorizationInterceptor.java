package com.company.project.common.api;

import java.io.IOException;

import n.c0;
import n.e0;
import n.w;

public class AuthorizationInterceptor implements w{

    private final String authorization;


    /**
     * The header value is fixed when the interceptor is built, so a changed credential needs a new
     * interceptor.
     */
    public AuthorizationInterceptor(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        c0 request = chain.S();
        // Replaces any Authorization header already on the request rather than adding a second
        // one.
        return chain.e(request.h()
                .h("Authorization", authorization)
                .b());
    }
}

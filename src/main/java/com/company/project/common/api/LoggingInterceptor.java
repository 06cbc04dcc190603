/*
 * Logs each outgoing request's URL under the RequestClient tag before proceeding, then returns the
 * response it got back.
 */
package com.company.project.common.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        long t1 = System.nanoTime();

        // Only form bodies are logged with their field names, written like a query string with values hidden: ?a=***&b=***.
        if("POST".equals(request.method())){
            StringBuilder stringBuilder = new StringBuilder();
            if(request.body() instanceof FormBody){
                FormBody requestBody = (FormBody) request.body();
                for (int i = 0; i < requestBody.size(); i++) {
                    if(i == 0){
                        stringBuilder.append("?" + requestBody.encodedName(i) + "=***");
                    }else{
                        stringBuilder.append("&" + requestBody.encodedName(i) + "=***");
                    }
                }
                // The query-like text is appended after an extra &, so a URL U with fields a and b
                // logs U&?a=***&b=***.
                Log.d("RequestClient", String.format("发送请求 %s&%s", request.url(),stringBuilder.toString()));
            }else if(request.body() instanceof RequestBody){
                RequestBody requestBody = (RequestBody) request.body();


                Log.e("RequestClient", String.format("发送请求 %s", request.url()));
            }

        }else{
            Log.d("RequestClient", String.format("发送请求 %s", request.url()));
        }
        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // peekBody copies up to 1048576 bytes (1 MiB) of the body without consuming it, so the
        // returned response can still be read in full.
        response.peekBody(1048576L);
        return response;
    }
}

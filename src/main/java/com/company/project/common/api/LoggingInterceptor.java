package com.company.project.common.api;

import android.util.Log;

import java.io.IOException;

import n.c0;
import n.d0;
import n.e0;
import n.s_2;
import n.w;

public class LoggingInterceptor implements w {

    @Override
    public e0 intercept(w.a_2 chain) throws IOException {

        c0 request = chain.S();
        long t1 = System.nanoTime();

        // Only form bodies are logged with their fields, written like a query string: ?a=1&b=2.
        if("POST".equals(request.g())){
            StringBuilder stringBuilder = new StringBuilder();
            if(request.a() instanceof s_2){
                s_2 requestBody = (s_2) request.a();
                for (int i = 0; i < requestBody.size(); i++) {
                    if(i == 0){
                        stringBuilder.append("?" + requestBody.a(i) + "=" + requestBody.b(i));
                    }else{
                        stringBuilder.append("&" + requestBody.a(i) + "=" + requestBody.b(i));
                    }
                }
                Log.d("RequestClient", String.format("发送请求 %s&%s", request.k(),stringBuilder.toString()));
            }else if(request.a() instanceof d0){
                d0 requestBody = (d0) request.a();


                Log.e("RequestClient", String.format("发送请求 %s", request.k()));
            }

        }else{
            Log.d("RequestClient", String.format("发送请求 %s", request.k()));
        }
        e0 response = chain.e(request);

        long t2 = System.nanoTime();
        // The response is passed on unchanged; this call is limited to 1048576 bytes, which is 1
        // MiB.
        response.v0(1048576L);
        return response;
    }
}

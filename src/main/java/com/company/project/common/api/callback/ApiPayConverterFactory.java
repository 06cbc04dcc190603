/*
 * Retrofit converter factory that gives every request and response body type to the ApiPay
 * converters, which encrypt outgoing JSON and decrypt incoming JSON. It never returns null, so
 * Retrofit stops at it and never asks factories added after it.
 */
package com.company.project.common.api.callback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiPayConverterFactory extends Converter.Factory {
    public static ApiPayConverterFactory create() {
        return new ApiPayConverterFactory();
    }

    // 确定需要反序列化是什么类型
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ApiPayResponseBodyConverter<>(type);
    }

    // 确定序列化的类型
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new ApiPayRequestBodyConverter<>();
    }
}

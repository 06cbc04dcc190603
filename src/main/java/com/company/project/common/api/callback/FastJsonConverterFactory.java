/*
 * Retrofit converter factory that routes every request body through FastJsonRequestBodyConverter
 * and every response body through FastJsonResponseBodyConverter, passing the target type. It
 * returns a converter for any type and never null, so factories registered after it are not
 * reached for bodies.
 */
package com.company.project.common.api.callback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 *         retrofit 使用自定义Convert
 */

public class FastJsonConverterFactory extends Converter.Factory {
    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    // 确定需要反序列化是什么类型
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }

    // 确定序列化的类型
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }
}

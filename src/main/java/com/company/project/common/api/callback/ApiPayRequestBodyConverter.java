/*
 * Serializes a request object to JSON with fastjson, encrypts that text with CryptoUtils, logs the
 * ciphertext under the RequestClient tag and sends it as a text/plain UTF-8 body.
 */
package com.company.project.common.api.callback;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import com.alibaba.fastjson.JSON;
import lib.common.core.util.crypto.CryptoUtils;

/**
 *             retrofit 使用自定义Convert
 */

public class ApiPayRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        // 序列化操作
        String string=new String(JSON.toJSONBytes(value));
        String result= CryptoUtils.encrypt(string);
        Log.d("RequestClient","body 密文："+result);
        return RequestBody.create(MEDIA_TYPE, result);
    }
}

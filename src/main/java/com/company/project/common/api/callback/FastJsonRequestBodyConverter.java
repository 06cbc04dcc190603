/*
 * Serializes a request object to JSON with fastjson, encrypts the text with CryptoUtils and sends
 * the ciphertext as the body with an application/json UTF-8 media type.
 */
package com.company.project.common.api.callback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import com.alibaba.fastjson.JSON;
import lib.common.core.util.crypto.CryptoUtils;

/**
 *             retrofit 使用自定义Convert
 */

public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        // 序列化操作
        String string=new String(JSON.toJSONBytes(value));
        String result= CryptoUtils.encrypt(string);
        return RequestBody.create(MEDIA_TYPE, result);
    }
}

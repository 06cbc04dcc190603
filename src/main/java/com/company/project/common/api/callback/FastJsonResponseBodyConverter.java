/*
 * Decrypts a Retrofit response body and maps it to the requested type. Three wrapper classes are
 * parsed whole with fastjson whatever their code. For other types, org.json reads code and result:
 * 200 or 600 with a result are parsed with fastjson, 200 without a result becomes an HttpResult
 * with a placeholder result, and anything else becomes an HttpResult carrying code and errorMsg.
 * Failures inside the try are logged and rethrown as RuntimeException, and the finally closes the
 * body.
 */
package com.company.project.common.api.callback;

import android.util.Log;

import com.company.project.common.api.HttpResult;
import com.company.project.vendor.api.model.CheckBankCardWrapper;
import com.company.project.vendor.api.model.OrderWuliuWrapper;
import com.company.project.vendor.api.model.VendorBankInfoWrapper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

import com.alibaba.fastjson.JSON;
import lib.common.core.util.crypto.CryptoUtils;

/**
 *         retrofit 使用自定义Convert
 */

public class FastJsonResponseBodyConverter<T>  implements Converter<ResponseBody, T> {
    private final Type mType;
    public FastJsonResponseBodyConverter(Type type) {
        mType=type;
    }
    @Override
    public T convert(ResponseBody body) throws IOException {
        T t ;
        // Reading and decrypting run before the try, so their failures reach Retrofit unlogged and
        // unwrapped.
        String cipherContent = body.string();// 获取密文
        String plainContent= CryptoUtils.decrypt(cipherContent);// 转为明文
        try {
            JSONObject jsonObject = new JSONObject(plainContent);// 返回数据的明文
            // Type.equals matches these three only when Retrofit asks for the raw class; they skip
            // the code check entirely.
            if (mType.equals(OrderWuliuWrapper.class)||mType.equals(VendorBankInfoWrapper.class)
                    ||mType.equals(CheckBankCardWrapper.class)){
                t= JSON.parseObject(plainContent, mType);
            }else {
                // Only errorMsg is read here, with no errMsg fallback, and code 300 gets no
                // special message.
                String code = jsonObject.getString("code");
                String msg = jsonObject.optString("errorMsg","");
                // isNull covers a missing key and JSON null; an empty string result also takes
                // this branch.
                if (code.equals("200")&&(jsonObject.isNull("result")||jsonObject.getString("result").isEmpty())){
                    HttpResult result=new HttpResult();
                    result.setCode(code);
                    result.setErrorMsg(msg);
                    if (((ParameterizedType)mType).getActualTypeArguments().getClass().isArray()){
                        result.setResult(new ArrayList<>());}
                    else {result.setResult(new Object());}
                    t= (T) result;
                }else if (code.equals("200")&&!jsonObject.isNull("result")){
                    t= JSON.parseObject(plainContent, mType);//反序列化
                }else if (code.equals("600")&&!jsonObject.isNull("result")){
                    t= JSON.parseObject(plainContent, mType);//反序列化
                }else {
                    HttpResult result=new HttpResult();
                    result.setCode(code);
                    result.setErrorMsg(msg);
                    // The cast is unchecked under erasure, so the caller gets a plain HttpResult.
                    t= (T) result;
                }
            }
        } catch (Exception e) {
            Log.e("json",mType.toString()+" convert: "+e.getMessage() );
            throw new RuntimeException(e.getMessage());
        } finally {
            // 切记关闭body
            body.close();
        }
        return t;
    }
}

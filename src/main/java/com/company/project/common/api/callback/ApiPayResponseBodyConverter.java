/*
 * Decrypts a Retrofit response body and turns it into the requested type, or into a bare
 * HttpResult when there is no result or the code is not 200. The body is read once and decrypted
 * with CryptoUtils. org.json then picks a branch, and fastjson parses into mType only for code 200
 * with a result. Every failure is logged and rethrown unchecked, and the body is closed on every
 * path.
 */
package com.company.project.common.api.callback;

import android.text.TextUtils;
import android.util.Log;

import com.company.project.common.api.HttpResult;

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

public class ApiPayResponseBodyConverter<T>  implements Converter<ResponseBody, T> {
    /**
     * The full target type from Retrofit, for example HttpResult<Foo>; the empty-result branch
     * casts it to ParameterizedType.
     */
    private final Type mType;
    public ApiPayResponseBodyConverter(Type type) {
        mType=type;
    }
    @Override
    public T convert(ResponseBody body) throws IOException {
        T t =null;
        try {
            String cipherContent = body.string();// 获取密文
            String plainContent= CryptoUtils.decrypt(cipherContent);// 转为明文
            Log.d("RequestClient","response 密文："+cipherContent);
            JSONObject jsonObject = new JSONObject(plainContent);// 返回数据的明文
            // getString throws when code is absent, which ends in the RuntimeException below;
            // errMsg is used when errorMsg is missing or empty.
            String code = jsonObject.getString("code");
            String msg = jsonObject.optString("errorMsg","");
            String msg_yx = jsonObject.optString("errMsg","");
            if (TextUtils.isEmpty(msg)){
                msg=msg_yx;
            }
            // isNull is true for a missing key or a JSON null, and an empty string also lands
            // here; for example {"code":"200","result":""} gives an HttpResult with code 200.
            if (code.equals("200")&&(jsonObject.isNull("result")||jsonObject.getString("result").isEmpty())){
               HttpResult result=new HttpResult();
                result.setCode(code);
                result.setErrorMsg(msg);
                if (((ParameterizedType)mType).getActualTypeArguments().getClass().isArray()){
                    result.setResult(new ArrayList<>());}
                else {result.setResult(new Object());}
                // The cast is unchecked under erasure, so the caller receives a plain HttpResult
                // and its declared type must accept one.
                t= (T) result;
            }else if (code.equals("200")&&!jsonObject.isNull("result")){
                t= JSON.parseObject(plainContent, mType);//反序列化
            }else {
                HttpResult result=new HttpResult();
                result.setCode(code);
                // Code 300 is reported with an empty message; other codes keep msg, so code 500
                // with errorMsg "" and errMsg "x" gives message x.
                if (code.equals("300")){
                    result.setErrorMsg("");
                }else {result.setErrorMsg(msg);}
                t= (T) result;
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

/*
 * Thin wrappers over fastjson's static parse calls: parseJsonObject gives a tree, parseList and
 * parseArray a typed list, and parseBean and fromJson a typed object. Nothing is caught here, so
 * errors from malformed input reach the caller.
 */
package lib.json.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * JSON parsing with fastjson.
 */
public class JsonUtils {

    public static JSONObject parseJsonObject(String json) {
        return JSON.parseObject(json);
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        return JSON.parseArray(json, type);
    }

    public static <T> T parseBean(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> parseArray(String json, Class<T> type) {
        return parseList(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return parseBean(json, type);
    }
}

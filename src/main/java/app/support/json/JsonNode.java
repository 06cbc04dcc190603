package app.support.json;

import com.alibaba.fastjson.JSONObject;

/**
 * A JSON object that is built up with put and sent as its text.
 */
public class JsonNode extends JSONObject {
}

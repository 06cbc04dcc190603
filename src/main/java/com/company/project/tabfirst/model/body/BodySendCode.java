/*
 * Both values are sent as strings under the names mobile and type; the number's format is not
 * checked here.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body asking for an SMS code to be sent to mobile for the given purpose.
 */
public class BodySendCode {

    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "type")
    public String type;

    public BodySendCode(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }
}

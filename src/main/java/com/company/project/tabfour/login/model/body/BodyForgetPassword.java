package com.company.project.tabfour.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body resetting the login password with an SMS code.
 */
public class BodyForgetPassword {
    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "smsCode")
    public String smsCode;
    @JSONField(name = "password")
    public String password;

    public BodyForgetPassword(String mobile, String smsCode, String password) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.password = password;
    }
}

/*
 * Carries the mobile number, the new password and the SMS code for one reset request, under the
 * JSON keys mobile, password and smsCode. The values go out as given, with no check made here.
 */
package com.company.project.tabfour.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body resetting the login password with an SMS code.
 */
public class BodyForgetPassword {
    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "password")
    public String password;
    @JSONField(name = "smsCode")
    public String smsCode;

    public BodyForgetPassword(String mobile, String password, String smsCode) {
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
    }
}

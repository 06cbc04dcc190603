/*
 * Request body for registration, mapped to JSON by fastjson annotations; unlike BodyLogin it does
 * not implement Serializable.
 */
package com.company.project.tabfour.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyRegist {
    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "password")
    public String password;
    @JSONField(name = "smsCode")
    public String smsCode;
    @JSONField(name = "fromUser")
    public String fromUser;

    /**
     * All four parameters are Strings, so the order mobile, password, smsCode, fromUser must be
     * kept by callers.
     */
    public BodyRegist(String mobile, String password, String smsCode, String fromUser) {
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.fromUser = fromUser;
    }
}

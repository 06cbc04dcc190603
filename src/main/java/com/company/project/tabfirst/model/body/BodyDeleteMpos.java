/*
 * Request body for an SMS-verified delete, carrying the code, the mobile number and the selected
 * agent id.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyDeleteMpos {

    /**
     * smsCodeStr goes to verificationCode, phone to mobile and selectedAgentID to id.
     */
    public BodyDeleteMpos(String smsCodeStr, String phone, String selectedAgentID) {
        verificationCode = smsCodeStr;
        mobile = phone;
        id = selectedAgentID;
    }

    @JSONField(name = "verificationCode")
    public String verificationCode;

    @JSONField(name = "mobile")
    public String mobile;

    @JSONField(name = "id")
    public String id;
}

/*
 * Two string fields that fastjson fills from a bind-card response; systemNo shares its JSON key
 * with BodySmsVerification.
 */
package com.company.project.tabfour.bankcard.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BindCardResult implements Serializable {
    @JSONField(name = "ifNeedSms")
    public String ifNeedSms;
    @JSONField(name = "systemNo")
    public String systemNo;
}

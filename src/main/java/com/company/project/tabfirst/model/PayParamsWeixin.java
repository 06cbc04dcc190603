/*
 * WeChat Pay app parameters, all strings, mapped with fastjson.
 */
package com.company.project.tabfirst.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PayParamsWeixin implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayid;

    /**
     * package is a Java keyword, so the JSON key package maps to packageNew.
     */
    @JSONField(name = "package")
    public String packageNew;
    public String noncestr;
    public String timestamp;
    public String sign;
}

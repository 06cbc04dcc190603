/*
 * Request body carrying a single payPasswd value, set through the constructor and serialized under
 * that JSON key.
 */
package com.company.project.tabfour.bankcard.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyPayPasswd {
    @JSONField(name = "payPasswd")
    public String payPasswd;

    public BodyPayPasswd(String payPasswd) {
        this.payPasswd = payPasswd;
    }
}

/*
 * Single-field body serialized by fastjson as code; the constructor stores the code without
 * checks.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for the detail of one product, by its code.
 */
public class BodyPListDetail {

    @JSONField(name = "code")
    public String code;

    public BodyPListDetail(String code) {
        this.code = code;
    }
}

/*
 * Wraps one operationType string, which fastjson serializes under the key "operationType".
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyCheckVersion {

    @JSONField(name = "operationType")
    public String operationType;

    public BodyCheckVersion(String operationType) {
        this.operationType = operationType;
    }
}

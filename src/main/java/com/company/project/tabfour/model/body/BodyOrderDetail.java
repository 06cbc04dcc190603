/*
 * Wraps one id string, which fastjson serializes under the key "id".
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyOrderDetail {

    @JSONField(name = "id")
    public String id;

    public BodyOrderDetail(String id) {
        this.id = id;
    }
}

/*
 * Wraps one id string, which fastjson serializes under the key "id".
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyId {

    @JSONField(name = "id")
    public String id;

    public BodyId(String id) {
        this.id = id;
    }
}

/*
 * Two string fields serialized under their @JSONField names; type and condition are passed through
 * unchecked.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for the trade sums of mpos or bpos terminals matching condition.
 */
public class BodyPossSunJe {

    @JSONField(name = "type")
    public String type;
    @JSONField(name = "condition")
    public String condition;

    public BodyPossSunJe(String type, String condition) {
        this.type = type;
        this.condition = condition;
    }
}

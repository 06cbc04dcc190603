/*
 * Carries createTimeEnd and limit, both as strings. The constructor sets both, and fastjson
 * serializes them under matching keys.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyOrderList {

    public BodyOrderList(String createTimeEnd, String limit) {
        this.createTimeEnd = createTimeEnd;
        this.limit = limit;
    }

    @JSONField(name = "createTimeEnd")
    public String createTimeEnd;
    @JSONField(name = "limit")
    public String limit;
}

/*
 * Pairs a createTimeEnd string with an int pageSize. Both are set by the constructor and
 * serialized by fastjson under keys matching the field names.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyCommonList {

    @JSONField(name = "createTimeEnd")
    public String createTimeEnd;
    @JSONField(name = "pageSize")
    public int pageSize;

    public BodyCommonList(String createTimeEnd, int pageSize) {
        this.createTimeEnd = createTimeEnd;
        this.pageSize = pageSize;
    }
}

/*
 * Request body with end time, page size, status and condition, serialized by fastjson under those
 * same keys.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:录入——大pos拓展
 */

public class BodyBigPosNewList {

    /**
     * Takes the same argument order as BodyBigPosList's four-argument constructor, but this class
     * has no insertType field at all.
     */
    public BodyBigPosNewList(String createTimeEnd, String pageSize, String status, String condition) {
        this.createTimeEnd = createTimeEnd;
        this.pageSize = pageSize;
        this.status = status;
        this.condition = condition;
    }

    @JSONField(name = "createTimeEnd")
    public String createTimeEnd;

    @JSONField(name = "pageSize")
    public String pageSize;
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "condition")
    public String condition;
}

/*
 * Request body with end time, page size, status and condition; three constructors fill different
 * subsets of these fields. Fields that a constructor leaves out stay null and are omitted by
 * fastjson's default serialization.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:录入——大pos拓展
 */

public class BodyChoiceBusynessType {

    public BodyChoiceBusynessType(String createTimeEnd, String pageSize, String status, String condition) {
        this.createTimeEnd = createTimeEnd;
        this.pageSize = pageSize;
        this.status = status;
        this.condition = condition;
    }

    /**
     * Leaves condition null, so the request carries no condition filter.
     */
    public BodyChoiceBusynessType(String pageSize, String status, String createTimeEnd) {
        this.pageSize = pageSize;
        this.status = status;
        this.createTimeEnd = createTimeEnd;
    }

    /**
     * Stores its first argument, pageNumber, in pageSize and leaves createTimeEnd and condition
     * null.
     */
    public BodyChoiceBusynessType(String pageNumber, String status) {
        this.pageSize = pageNumber;
        this.status = status;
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

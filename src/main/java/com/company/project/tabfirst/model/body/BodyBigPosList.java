/*
 * Request body for listing records, with status, filter condition, end time and paging values, all
 * as Strings.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:录入——大pos拓展
 */

public class BodyBigPosList {

    /**
     * The five-argument form sets every field. It stores its third argument, pageNumber, in
     * condition and its fourth in createTimeEnd.
     */
    public BodyBigPosList(String status, String insertType, String pageNumber, String createTimeEnd, String pageSize) {
        this.status = status;
        this.insertType = insertType;
        this.condition = pageNumber;
        this.createTimeEnd = createTimeEnd;
        this.pageSize = pageSize;
    }

    /**
     * The four-argument form leaves insertType null, so by default fastjson drops that key from
     * the request.
     */
    public BodyBigPosList(String createTimeEnd, String pageSize, String status, String condition) {
        this.pageSize = pageSize;
        this.status = status;
        this.createTimeEnd = createTimeEnd;
        this.condition = condition;
    }

    @JSONField(name = "status")
    public String status;

    @JSONField(name = "insertType")
    public String insertType;

    @JSONField(name = "createTimeEnd")
    public String createTimeEnd;

    @JSONField(name = "pageSize")
    public String pageSize;

    @JSONField(name = "condition")
    public String condition;
}

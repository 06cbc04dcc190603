/*
 * fastjson serializes the public fields under the names given in @JSONField.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for one page of money-in or money-out records, older than createTimeEnd.
 */
public class BodyMoneyInAndOut {

    /**
     * Paging cursor: the time limit of the next page, sent as text.
     */
    @JSONField(name = "createTimeEnd")
    public String createTimeEnd;
    @JSONField(name = "pageSize")
    public int pageSize;

    public BodyMoneyInAndOut(String createTimeEnd, int pageSize) {
        this.createTimeEnd = createTimeEnd;
        this.pageSize = pageSize;
    }
}

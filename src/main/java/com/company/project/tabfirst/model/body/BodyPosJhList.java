/*
 * All three fields are sent as strings under their @JSONField names.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for one page of registered merchants, older than createTimeEnd and matching condition.
 */
public class BodyPosJhList {

    @JSONField(name = "createTimeEnd")
    public String createTimeEnd;
    /**
     * pageSize is a String here, unlike the int in BodyMoneyInAndOut, so it goes out as JSON text.
     */
    @JSONField(name = "pageSize")
    public String pageSize;
    @JSONField(name = "condition")
    public String condition;

    public BodyPosJhList(String createTimeEnd, String pageSize, String condition) {
        this.createTimeEnd = createTimeEnd;
        this.pageSize = pageSize;
        this.condition = condition;
    }
}

/*
 * The fields are public and serialized by fastjson under their @JSONField names.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for one page of loop-exchange records of a terminal type, after the record with id.
 */
public class BodyPosLoop {

    @JSONField(name = "posType")
    public String posType;
    /**
     * Paging cursor: the id after which the next page starts, sent along with the int pageSize.
     */
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "pageSize")
    public int pageSize;

    public BodyPosLoop(String posType, String id, int pageSize) {
        this.posType = posType;
        this.id = id;
        this.pageSize = pageSize;
    }
}

package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Terminal query request body; it travels in an Intent, and id is the paging cursor.
 */
public class BodyTerminalQuery implements Serializable {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "searchType")
    public String searchType;
}

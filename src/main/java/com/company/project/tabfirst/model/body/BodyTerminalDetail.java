/*
 * Carries the id of one terminal and the search type it was found under, sent under the JSON keys
 * id and searchType.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for the detail of one terminal.
 */
public class BodyTerminalDetail {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "searchType")
    public String searchType;

    public BodyTerminalDetail(String id, String searchType) {
        this.id = id;
        this.searchType = searchType;
    }
}

/*
 * Carries a cursor string, an int pageSize and an int type. All three are set by the constructor
 * and serialized under the keys named in their annotations.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyMessageList {

    @JSONField(name = "cursor")
    public String cursor;
    @JSONField(name = "pageSize")
    public int pageSize;

    @JSONField(name = "type")
    public int type;

    public BodyMessageList(String cursor, int pageSize,int type) {
        this.cursor = cursor;
        this.pageSize = pageSize;
        this.type = type;
    }
}

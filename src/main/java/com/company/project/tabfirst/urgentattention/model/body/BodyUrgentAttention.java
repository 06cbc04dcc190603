/*
 * Request body holding type, page and limit as strings, each mapped by fastjson to the same-named
 * JSON key and set only through the constructor.
 */
package com.company.project.tabfirst.urgentattention.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyUrgentAttention {


    @JSONField(name = "type")
    public String type;
    @JSONField(name = "page")
    public String page;
    @JSONField(name = "limit")
    public String limit;

    public BodyUrgentAttention(String  type, String page, String limit) {
        this.type = type;
        this.page = page;
        this.limit = limit;
    }
}

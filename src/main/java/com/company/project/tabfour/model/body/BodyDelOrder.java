/*
 * Holds an id string for fastjson serialization, together with a limit field.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyDelOrder {

    @JSONField(name = "id")
    public String id;
    /**
     * The constructor does not set this, so it stays null unless a caller assigns it.
     */
    @JSONField(name = "limit")
    public String limit;

    public BodyDelOrder(String id) {
        this.id = id;
    }
}

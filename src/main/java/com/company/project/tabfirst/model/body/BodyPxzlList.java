/*
 * Both fields are plain strings written by fastjson under their @JSONField names, without checks.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for the union class list of one segment and resource type.
 */
public class BodyPxzlList {

    @JSONField(name = "type")
    public String type;
    @JSONField(name = "resourceType")
    public String resourceType;

    public BodyPxzlList(String type, String resourceType) {
        this.type = type;
        this.resourceType = resourceType;
    }
}

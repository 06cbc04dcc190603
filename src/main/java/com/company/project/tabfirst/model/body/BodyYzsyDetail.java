/*
 * Wraps the pkid of one record, sent under the JSON key pkid.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for the detail of one advance-profit record.
 */
public class BodyYzsyDetail {

    @JSONField(name = "pkid")
    public String pkid;

    public BodyYzsyDetail(String pkid) {
        this.pkid = pkid;
    }
}

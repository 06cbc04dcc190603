/*
 * Request body holding one card id, sent under the JSON key id.
 */
package com.company.project.tabfour.bankcard.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyUnCard {
    @JSONField(name = "id")
    public String id;

    public BodyUnCard(String id) {
        this.id = id;
    }
}

/*
 * Carries one card number under the JSON key cardNo; no format check is made here.
 */
package com.company.project.tabfour.bankcard.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body asking which bank a card number belongs to.
 */
public class BodyCardNo {
    @JSONField(name = "cardNo")
    public String cardNo;

    public BodyCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}

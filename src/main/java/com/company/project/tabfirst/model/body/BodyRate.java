/*
 * money and cnt are kept as text, so the amount and the term count go out unparsed.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for the repayment plan of an advance amount over cnt terms.
 */
public class BodyRate {

    @JSONField(name = "money")
    public String money;
    @JSONField(name = "cnt")
    public String cnt;

    public BodyRate(String money, String cnt) {
        this.money = money;
        this.cnt = cnt;
    }
}

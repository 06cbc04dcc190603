/*
 * One cash-back entry in a transfer request, pairing a type code with an amount, both sent as
 * Strings.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:添加划拨
 */

public class BodyCashBack {

    /**
     * amountType becomes cashBackType and amount becomes cashBackAmount.
     */
    public BodyCashBack(String amountType, String amount) {
        this.cashBackType = amountType;
        this.cashBackAmount = amount;
    }

    //返现类型 00-押金返还 01-现金返现 02-机具返现 03-流量费
    @JSONField(name = "cashBackType")
    public String cashBackType;

    //返现金额-正整数
    @JSONField(name = "cashBackAmount")
    public String cashBackAmount;
}

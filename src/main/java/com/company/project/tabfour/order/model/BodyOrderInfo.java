/*
 * Holds card and order values as public strings, each written and read by fastjson under its fixed
 * key.
 */
package com.company.project.tabfour.order.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyOrderInfo {
    @JSONField(name = "cardName")
    public String cardName;
    @JSONField(name = "cardNo")
    public String cardNo;
    @JSONField(name = "orderAmt")
    public String orderAmt;
    @JSONField(name = "systemNo")
    public String systemNo;

}

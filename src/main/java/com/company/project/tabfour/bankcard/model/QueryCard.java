/*
 * Holds one card-lookup result as fastjson reads it; SupportCard's second constructor copies it,
 * mapping cName to bankName and cCardType to cardTypes.
 */
package com.company.project.tabfour.bankcard.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class QueryCard implements Serializable {
    @JSONField(name = "bank")
    public String bank;

    @JSONField(name = "cName")
    public String cName;

    @JSONField(name = "cardType")
    public String cardType;

    @JSONField(name = "cCardType")
    public String cCardType;

    @JSONField(name = "logo")
    public String logo;
}

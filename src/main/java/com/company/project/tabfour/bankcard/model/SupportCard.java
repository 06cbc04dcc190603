/*
 * Describes a bank and the card types it supports. fastjson fills it through the no-argument
 * constructor, or the second constructor copies it from a QueryCard.
 */
package com.company.project.tabfour.bankcard.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SupportCard implements Serializable {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "bankName")
    public String bankName;
    /**
     * bankLogo has no JSONField annotation; the QueryCard constructor fills it from logo.
     */
    public String bankLogo;
    @JSONField(name = "bank")
    public String bank;
    @JSONField(name = "cardType")
    public String cardType; // 卡片类型
    @JSONField(name = "cardTypes")
    public String cardTypes; // 支持的卡片类型
    @JSONField(name = "remark")
    public String remark;
    @JSONField(name = "shortName")
    public String shortName;

    public SupportCard() {
    }

    /**
     * id, remark and shortName are not copied and stay null; queryCard must be non-null.
     */
    public SupportCard(QueryCard queryCard) {
        this.bankLogo = queryCard.logo;
        this.bank = queryCard.bank;
        this.bankName = queryCard.cName;
        this.cardType = queryCard.cardType; // 卡片类型
        this.cardTypes = queryCard.cCardType; // 支持的卡片类型
    }
}

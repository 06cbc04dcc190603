/*
 * Models one bound bank card as fastjson reads it, plus two display helpers: a masked card number
 * and a readable card-type label.
 */
package com.company.project.tabfour.bankcard.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MyCard implements Serializable {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "bgColor")
    public String bgColor;
    @JSONField(name = "cardId")
    public String cardId;
    @JSONField(name = "cardName")
    public String cardName;
    @JSONField(name = "cardNo")
    public String cardNo;
    @JSONField(name = "cardShortName")
    public String cardShortName;
    @JSONField(name = "cardType")
    public String cardType;
    @JSONField(name = "logo")
    public String logo;
    @JSONField(name = "userId")
    public String userId;

    public boolean isCard = true;


    /**
     * Keeps only the last four characters after three masked groups, e.g. cardNo
     * "6222000012345678" gives "****  ****  ****  5678". cardNo must be non-null with at least
     * four characters, or substring throws.
     */
    public String getCardNumberFormat() {
        String cardNum = cardNo;
        int len = cardNum.length();

        return "****  ****  ****  " + cardNum.substring(len - 4);
    }


    /**
     * Maps the cardType code to its label through the switch; null, empty or any unlisted code
     * returns "", so every path yields a non-null string a view can show.
     */
    public String getCardTypeName() {
        if (TextUtils.isEmpty(cardType)) {
            return "";
        }
        switch (cardType) {
            case "DC": // 储蓄卡  Deposit Card
                return "储蓄卡";
            case "CC": // 信用卡  Credit Card
                return "信用卡";
            case "SCC": // 准贷记卡  Semi-Credit Card
                return "准贷记卡";
            case "PC": // 预付费卡  Pre-Paid Card
                return "预付费卡";
            default:
                return "";
        }
    }
}

/*
 * Request body for card authentication; MyCardAdd2Activity sets subId to the chosen branch id and
 * bankCard to the card number.
 */
package com.company.project.tabfour.bankcard.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyAuthenticationCard {
    @JSONField(name = "subId")
    public String subId;
    @JSONField(name = "bankCard")
    public String bankCard;


}

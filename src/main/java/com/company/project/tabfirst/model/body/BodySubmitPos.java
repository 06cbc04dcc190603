/*
 * Built by ExchangeConfirmActivity only after it has checked that the count lies between 1 and the
 * remaining number and that an address is chosen.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body exchanging loop terminals of a type, delivered to an address.
 */
public class BodySubmitPos {

    @JSONField(name = "posType")
    public String posType;
    /**
     * An int, so it is written as a JSON number.
     */
    @JSONField(name = "posLoopNum")
    public int posLoopNum;
    @JSONField(name = "addressId")
    public String addressId;

    public BodySubmitPos(String posType, int posLoopNum, String addressId) {
        this.posType = posType;
        this.posLoopNum = posLoopNum;
        this.addressId = addressId;
    }
}

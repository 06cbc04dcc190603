/*
 * Holds one month's trade and profit totals and turns them into a float pair: getXFloat reads the
 * month number from tradeMonth, and getYFloat parses profitAmountTotal.
 */
package com.company.project.tabfirst.model;

import android.text.TextUtils;

import lib.kit.core.util.StringUtils;

import java.io.Serializable;

public class MyIncomeDetail implements Serializable {

    public String userId;
    public String tradeMonth;
    public String tradeAmountTotal;
    public String profitAmountTotal;
    public String allyProfitAmountTotal;
    public String childProfitAmountTotal;

    public MyIncomeDetail()
    {
        this.showType = 0;
    }

    /**
     * Copies only tradeMonth, tradeAmountTotal and profitAmountTotal; in the copy, userId and the
     * ally and child totals stay null and showType is 0.
     */
    public MyIncomeDetail copy()
    {
        MyIncomeDetail item = new MyIncomeDetail();
        item.tradeMonth = this.tradeMonth;
        item.tradeAmountTotal = this.tradeAmountTotal;
        item.profitAmountTotal = this.profitAmountTotal;

        return item;
    }

    public int showType;

    public String getProfitAmountTotal() {
        return profitAmountTotal;
    }

    public String getTradeAmountTotal() {
        return tradeAmountTotal;
    }

    public String getTradeMonth() {
        return tradeMonth;
    }

    public void setProfitAmountTotal(String profitAmountTotal) {
        this.profitAmountTotal = profitAmountTotal;
    }

    public void setTradeAmountTotal(String tradeAmountTotal) {
        this.tradeAmountTotal = tradeAmountTotal;
    }

    public void setTradeMonth(String tradeMonth) {
        this.tradeMonth = tradeMonth;
    }

    public float getXFloat() {
        if(TextUtils.isEmpty(tradeMonth)){
            return 0;
        }
        // A tradeMonth with no dash throws ArrayIndexOutOfBoundsException on index 1; the catch
        // swallows it, and the method returns 0.
        try {
            // month part of "yyyy-MM"
            return StringUtils.toFloat(tradeMonth.split("-")[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public float getYFloat() {
        // No try block here, so anything toFloat throws for a bad profit string reaches the
        // caller.
        return StringUtils.toFloat(profitAmountTotal);
    }
}

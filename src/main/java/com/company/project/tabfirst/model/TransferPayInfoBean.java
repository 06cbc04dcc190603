/*
 * Holds the payment summary for a transfer: the paying account, the bank, and the original,
 * discount and actual amounts, all as Strings. It implements Serializable so it can be passed
 * through Java serialization, for example as a Bundle or Intent extra. No serialVersionUID is
 * declared, so the runtime derives one from the class structure, and changing the fields makes
 * earlier serialized copies unreadable. Nothing here checks that actualAmt equals originAmt minus
 * discountAmt.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class TransferPayInfoBean implements Serializable {
    private String accountNO;
    private String accountName;
    private String actualAmt;
    private String bankName;
    private String discountAmt;
    private String originAmt;

    public String getAccountNO() {
        return accountNO;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getActualAmt() {
        return actualAmt;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public String getOriginAmt() {
        return originAmt;
    }

    public void setAccountNO(String accountNO) {
        this.accountNO = accountNO;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setActualAmt(String actualAmt) {
        this.actualAmt = actualAmt;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setOriginAmt(String originAmt) {
        this.originAmt = originAmt;
    }
}

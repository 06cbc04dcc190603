/*
 * Plain getter and setter bean; amount is kept as a String, so any number formatting or arithmetic
 * is left to the reader.
 */
package com.company.project.tabfirst.model;

/**
 * One line of a terminal's accumulated trade amounts: a name and its amount.
 */
public class TransactionMoneyBean {

    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

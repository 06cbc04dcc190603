/*
 * Mutable bean filled field by field through setters; every value, counts included, is a String,
 * and none is checked or converted here.
 */
package com.company.project.tabfirst.model;

/**
 * One terminal transfer record, as listed in the sent and received records.
 */
public class TransferRecordBean {

    private String id;
    private String fullName;
    private String productName;
    /**
     * num and backNum are text, so a caller must parse them before any arithmetic.
     */
    private String num;
    private String backNum;
    /**
     * Holds the time as text; nothing here parses or formats it.
     */
    private String createTimeFormat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProductName() {
        return productName;
    }

    public String getNum() {
        return num;
    }

    public String getBackNum() {
        return backNum;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setBackNum(String backNum) {
        this.backNum = backNum;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }
}

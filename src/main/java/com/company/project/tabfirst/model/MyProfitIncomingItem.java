/*
 * Incoming cash record: source, amount, type and creation time, as strings.
 */
package com.company.project.tabfirst.model;

public class MyProfitIncomingItem {

    public String source;
    public String cash;
    public String inType;
    public String createTime;
}

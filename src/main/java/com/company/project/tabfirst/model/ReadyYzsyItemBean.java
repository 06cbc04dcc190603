/*
 * Flat record of an id, amounts, a status pair and audit text, kept as public strings without
 * logic.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class ReadyYzsyItemBean implements Serializable {

    public String pkid;
    public String extensionMoney;
    public String usetime;
    public String auditContents;
    public String status;
    public String statusTemp;
    public String cnt;
}

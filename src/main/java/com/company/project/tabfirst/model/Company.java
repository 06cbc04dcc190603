/*
 * Holds a customer's device record as strings, with a list of ReturnResult title and content
 * pairs.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

public class Company implements Serializable {

    public String id;
    public String createTime;
    public String customerName;
    public String customerPhone;
    public String businessId;
    public String deviceNum;
    public String posType;
    public String posTypeName;
    public String firstReturn;
    public String secondReturn;
    public List<ReturnResult> returnResult;

    /**
     * A non-static inner class, so each instance keeps a reference to its Company and serializes
     * it too.
     */
    public class ReturnResult implements Serializable {
        public String title;
        public String content;
    }
}

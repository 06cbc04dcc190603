/*
 * Order list entry with product, payment, courier and status fields; productNums is the only int,
 * and mPicList is a list of strings.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    public String id;
    public String orderType;
    public String productType;
    public int productNums;
    public String productTotalMoney;
    public String orderStatus;
    /**
     * orderStatus and orderStatusTemp, like courierCompany and courierCompanyTemp, are separate
     * fields that nothing here keeps consistent.
     */
    public String orderStatusTemp;
    public String courierCompany;
    public String courierCompanyTemp;
    public String courierNumber;
    public String createTime;
    public String orpublic;
    public String payWay;
    public String productPic;
    public List<String> mPicList;
    public String productId;
    public String productModelNum;
    public String productName;
    public String payConfirmTime;
    public String payFailedReason;
}

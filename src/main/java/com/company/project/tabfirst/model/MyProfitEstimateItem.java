/*
 * Flat record of cash amounts, bank-card and bank-number details, a pay flag, a source and
 * timestamps, all public strings with no behavior.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class MyProfitEstimateItem implements Serializable {

    public String city;
    public String cash;
    public String bankCard;
    public String alliedBankNo;
    public String joinBankNo;
    public String outType;
    public String d1Time;
    public String payFlg;
    public String cashActualy;
    public String bankName;
    public String createTime;
    public String paySubmitTime;
    public String source;
}

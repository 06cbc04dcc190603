/*
 * One month of a repayment plan: payment, days, principal and interest, as strings.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class PayPlanBean implements Serializable {

    public String curmonth;
    public String paymoney;
    public String paydays;
    public String principal;
    public String interest;
}

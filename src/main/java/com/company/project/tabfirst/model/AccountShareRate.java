/*
 * Holds profit-share figures as strings for today, yesterday and in total.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class AccountShareRate implements Serializable{
    public String todayProfit;  //今天的分润
    public String yesterdayProfit; //昨天的分润
    public String totalProfit;


}

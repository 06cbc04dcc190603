/*
 * All three values are strings, taken as given from the reply.
 */
package com.company.project.tabsecond.model;

/**
 * Home page figures: trade amount and the merchants added today and this month.
 */
public class PerformanceNew {
    public String tradeAmount;
    public String dayNewNum;
    public String monthNewNum;
}

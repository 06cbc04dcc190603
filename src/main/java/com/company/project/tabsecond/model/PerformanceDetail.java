package com.company.project.tabsecond.model;

import java.io.Serializable;

/**
 * One row of performance detail: a day or month of one agent's trade totals.
 */
public class PerformanceDetail implements Serializable {
    public String curdaiy;
    public String curmonth;
    public String salser;
    public String byjyze;
    public String byjye;
    public String xpjyze;
    public String xpnum;
    public String frLevel;
}

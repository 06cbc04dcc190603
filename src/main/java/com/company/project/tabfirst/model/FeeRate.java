/*
 * Holds rate settings: payType and type as ints that default to 0, and rates and limits as
 * strings.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class FeeRate implements Serializable  {
    public int payType;
    public int type;
    public String t0Rate;
    public String t1Rate;
    public String perFee;
    public String perLimit;
}

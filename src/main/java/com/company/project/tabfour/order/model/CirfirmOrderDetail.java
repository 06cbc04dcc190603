package com.company.project.tabfour.order.model;

import java.math.BigDecimal;

/**
 * Plain holder for one product line. BigDecimal keeps the price as an exact decimal.
 */
public class CirfirmOrderDetail {


    public String pic;
    public String name;
    public String propDetail;
    public int num;
    public BigDecimal price;
}

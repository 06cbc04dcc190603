/*
 * Merchandise listing row; unlike MerchandiseDetail, price and expressFee are strings here.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class MerchandiseList implements Serializable {

    public String id;
    public String name;
    public String path;
    public String price;
    public String expressFee;
    public String createTime;
}

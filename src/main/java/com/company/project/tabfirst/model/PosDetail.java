/*
 * POS product detail as public strings, plus a mutable checked flag that stays false until set and
 * is separate from the product data.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class PosDetail implements Serializable {

    public boolean checked;

    public String id;
    public String productName;
    public String productPic;
    public String productPrice;
    public String productDesc;
    public String productDetailPic;
    public String productQuantity;
    public String firstCashBack;
    public String canBuy;
    public String dispatchTips;

}

package com.company.project.tabfour.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Cart line combining product fields, the chosen SKU's fields, and local quantity and selection
 * state.
 */
public class ShoppingCard implements Serializable {
    //商品信息
    public String id;
    public String path;//商品图片
    public String name;//商品名称

    //SKU信息
    public String priceId;//规格id
    public String propDetail;//规格数组字符串
    public int inventoryNum;//库存
    /**
     * BigDecimal keeps price amounts exact rather than rounding them as binary floating point
     * would.
     */
    public BigDecimal price;//规格对应的销售价格
    public BigDecimal expressFee;//规格对应的运费
    public String canBuy;//商品是否可购买
    public String disabledMsg;//不能购买提示信息

    public int quantity;//数量
    public boolean isCheck;//是否被勾选
}

/*
 * Order detail for merchandise purchases: BigDecimal totals and express fee, consignee data, and a
 * list of bought items, each an InfoList whose quantity and price are strings.
 */
package com.company.project.tabfirst.model;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailMerchdise{

    public String id;
    public String createTime;//下单时间
    public BigDecimal productTotalMoney;
    public BigDecimal expressFee;
    public String payWay;
    public String consignee;//收货人
    public String consigneePhone;
    public String consigneeAddress;
    public String deliveryTime;//发货时间

    public List<InfoList> merchandiseInfoList;

    public class InfoList
    {
        public String name;
        public String path;
        public String price;
        public String propDetail;
        public String quantity;
    }
}

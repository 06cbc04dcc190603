/*
 * Describes one merchandise item with its pictures, price entries and property groups, each list
 * holding inner-class objects. Amounts use BigDecimal, and each PriceList entry carries its own
 * inventoryNum.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MerchandiseDetail implements Serializable {

    public String id;
    public String name;
    public List<PicList> mPicList;
    public BigDecimal expressFee;
    public List<PriceList> mPriceList;
    public List<PropList> mPropList;
    public String detailCode;
    public String priceRegion;

    /**
     * Non-static inner classes keep an implicit reference to their MerchandiseDetail, so creating
     * one needs an outer instance.
     */
    public class PicList implements Serializable {
        public String path;
        public String merchandiseId;
        public String sort;
    }

    public class PriceList implements Serializable {
        public BigDecimal price;
        public String merchandiseId;
        public String priceId;
        public String propertyIds;
        public String propDetail;
        public int inventoryNum;
    }

    public class PropList implements Serializable {
        public String pName;
        public List<ValueList> pValueList;

        public class ValueList implements Serializable {
            public String pValue;
            public String propId;
            public boolean checked;
        }
    }
}

/*
 * The logistics reply body; OrderLogisticsActivity reads only list, where each step holds a status
 * text and a time, both as strings.
 */
package com.company.project.vendor.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order's parcel: the carrier, the tracking number and its steps, the newest first.
 */
public class OrderWuliu implements Serializable {
    public String express;
    public String kddh;
    public List<OrderWuliuItem> list;

    public static class OrderWuliuItem implements Serializable {
        public String status;
        public String time;
    }
}

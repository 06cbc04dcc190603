/*
 * Holds one agent's figures as strings and turns them into display rows in two ways: a fixed list
 * of month rows, or one row per team member for a chosen figure.
 */
package com.company.project.tabsecond.model;

import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
    public String shzs;
    public String drzjye;
    public String dyzjye;
    /** The day's figures of each team member, under the member's name in salser. */
    public List<PerformanceDetail> members;

    /**
     * These lowercase getters return their fields unchanged.
     */
    public String getshzs() {
        return shzs;
    }

    public String getdrzjye() {
        return drzjye;
    }

    public String getdyzjye() {
        return dyzjye;
    }

    /** The month's figures as rows; the last row opens the providers that earned no profit share. */
    public List<DataViewItem> getShowDataViewItemsForMonth() {
        // Builds six rows in a fixed order; the last row has an empty value and the arrow type.
        List<DataViewItem> items = new ArrayList<>();
        items.add(new DataViewItem("所属销售", salser));
        items.add(new DataViewItem("本月交易总额", byjyze));
        items.add(new DataViewItem("本人本月交易额", byjye));
        items.add(new DataViewItem("所有服务商交易额", xpjyze));
        items.add(new DataViewItem("分润级别", frLevel));
        items.add(new DataViewItem("无分润的服务商", "", DataViewType.DataViewType_Arrow));
        return items;
    }

    /**
     * One of the day's figures by team member, as rows of the given section type: level 1 is the
     * providers, 2 the merchants, 3 the day's trade amount and 4 the month's.
     */
    public List<DataViewItem> getShowDataViewItemsForSecondDetailLevel(int sectionType, int level) {
        List<DataViewItem> items = new ArrayList<>();
        // With no members the result is an empty list, not null.
        if (members != null) {
            for (PerformanceDetail member : members) {
                // Any level other than 1, 2 or 3, including 0 or 5, falls through to dyzjye. For
                // example, level 2 with a member whose salser is "A" and shzs is "3" yields the
                // row ("A", "3").
                DataViewItem item = new DataViewItem(member.salser, level == 1 ? member.xpnum : level == 2 ? member.shzs : level == 3 ? member.drzjye : member.dyzjye);
                item.sectionType = sectionType;
                items.add(item);
            }
        }
        return items;
    }
}

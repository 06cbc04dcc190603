/*
 * Describes one row of a data list: a label, a value, an optional icon resource and a
 * DataViewType, plus extra fields for grouping, sections, badges and child rows. Each constructor
 * funnels into the four-argument one, so an omitted value becomes an empty string, pic becomes 0
 * and viewType becomes DataViewType_None.
 */
package com.company.project.common.model;

import java.io.Serializable;
import java.util.List;

public class DataViewItem implements Serializable {
    public String name;
    public String value;
    public DataViewType viewType;

    /**
     * No constructor sets the grouping, section, badge or child fields, so they stay false, 0 or
     * null until assigned directly.
     */
    public boolean isGroupHead;
    public int sectionType;
    public String childTitle;
    public int pic;
    public int badgeNum;
    public List<DataViewItem> childItem;

    public int valueColor;
    public DataViewItem(String name) {
        this(0, name, "", DataViewType.DataViewType_None);
    }
    public DataViewItem(String name, DataViewType viewType) {
        this(0, name, "", viewType);
    }

    public DataViewItem(String name, String value) {
        this(0, name, value, DataViewType.DataViewType_None);
    }

    /**
     * valueColor is set after delegation; every other constructor leaves it at 0.
     */
    public DataViewItem(String name, String value, int valueColor) {
        this(0, name, value, DataViewType.DataViewType_None);
        this.valueColor = valueColor;
    }

    public DataViewItem(String name, String value, DataViewType viewType) {
        this(0, name, value, viewType);
    }

    public DataViewItem(int pic, String name) {
        this(pic, name, "");
    }
    public DataViewItem(int pic, String name, String value) {
        this(pic, name, value, DataViewType.DataViewType_None);
    }
    public DataViewItem(int pic, String name, String value, DataViewType viewType) {
        this.pic = pic;
        this.name = name;
        this.value = value;
        this.viewType = viewType;
    }

}

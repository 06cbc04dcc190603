/*
 * Holds the label and text colour for a group heading; the one-argument constructor leaves the
 * colour at 0.
 */
package com.company.project.common.model;

public class DataViewGroupItem {

    public String name;
    public int textColor;

    public DataViewGroupItem(String name) {
        this(name, 0);
    }
    public DataViewGroupItem(String name, int textColor) {
        this.name = name;
        this.textColor = textColor;
    }
}

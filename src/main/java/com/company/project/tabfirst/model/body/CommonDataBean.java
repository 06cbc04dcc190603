/*
 * Holds an option's id and its display text. isSelect starts false, and no method here ever
 * changes it, so whoever shows the options sets it.
 */
package com.company.project.tabfirst.model.body;

/**
 * An option of a filter or menu: its id, the text shown, and whether it is chosen.
 */
public class CommonDataBean {
    public String id;
    public String value;
    public boolean isSelect;

    public CommonDataBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}

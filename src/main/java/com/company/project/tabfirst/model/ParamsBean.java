/*
 * Plain bean holding a code and its display name, filled through setters and read through getters;
 * neither value is checked, so either may be null.
 */
package com.company.project.tabfirst.model;

/**
 * One option of a terminal search filter.
 */
public class ParamsBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}

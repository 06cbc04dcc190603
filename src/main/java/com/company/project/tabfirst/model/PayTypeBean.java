/*
 * Payment type option with an id plus nameCn and nameEn labels, exposed through getters and
 * setters that store values unchanged.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class PayTypeBean implements Serializable {

    private String id;
    private String nameCn;
    private String nameEn;

    public String getId() {
        return id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}

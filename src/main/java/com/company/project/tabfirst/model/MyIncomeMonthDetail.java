package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

public class MyIncomeMonthDetail implements Serializable {

    public String title;
    public String trans;
    public String profit;
    public List<ChildItem> child;

    /**
     * ChildItem is Serializable like the outer class, so a non-empty child list can be serialized.
     */
    public class ChildItem implements Serializable {

        public String title;
        public String trans;
        public String profit;
    }
}

package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

public class MyIncomeMonthDetail implements Serializable {

    public String title;
    public String trans;
    public String profit;
    public List<ChildItem> child;

    /**
     * ChildItem is not Serializable although the outer class is, so serializing a non-empty child
     * list fails.
     */
    public class ChildItem {

        public String title;
        public String trans;
        public String profit;
    }
}

/*
 * Three fixed levels: the top figure, its ChildItem list, and each ChildItem's ChildItem1 list,
 * which has no further children.
 */
package com.company.project.tabsecond.model;

import java.util.List;

/**
 * One performance figure with its breakdown, two levels deep.
 */
public class PerformanceDetailNew {
    public String title;
    public String value;
    public List<ChildItem> child;

    public static class ChildItem {
        public String title;
        public String value;
        public List<ChildItem1> child;

        public static class ChildItem1 {
            public String title;
            public String value;
        }
    }
}

/*
 * The rows are the list's own elements, and the three counters describe the page they belong to.
 */
package com.company.project.tabsecond.model;

import java.util.ArrayList;

/**
 * A page of performance details plus the paging counters returned alongside it.
 */
public class ListPerformanceDetail extends ArrayList<PerformanceDetail> {
    public int curPage;
    public int maxPage;
    public int totalRec;
}

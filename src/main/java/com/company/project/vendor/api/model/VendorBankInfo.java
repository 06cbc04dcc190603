/*
 * paging carries the current and total page numbers, and list holds each branch's name and number
 * as strings.
 */
package com.company.project.vendor.api.model;

import java.util.List;

/**
 * A page of bank branches from the vendor's lookup.
 */
public class VendorBankInfo {
    public Paging paging;
    public List<Branch> list;

    public static class Paging {
        public int page_now;
        public int page_total;
    }

    public static class Branch {
        public String branchname;
        public String number;
    }
}

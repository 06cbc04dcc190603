package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

/**
 * LimitList is a non-static inner class and not Serializable, so serializing a non-empty limitList
 * fails.
 */
public class ReadyYzsyBean implements Serializable {
    public String bankCard;
    public List<LimitList> limitList;

    public class LimitList {
        public String cnt;
        public String money;
        /**
         * isCheck holds the option the user has picked.
         */
        public boolean isCheck;
    }
}

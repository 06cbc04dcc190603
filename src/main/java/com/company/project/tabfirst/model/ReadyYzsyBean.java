package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

/**
 * LimitList is a non-static inner class that implements Serializable, so a non-empty limitList
 * can be serialized along with this bean.
 */
public class ReadyYzsyBean implements Serializable {
    public String bankCard;
    public List<LimitList> limitList;

    public class LimitList implements Serializable {
        public String cnt;
        public String money;
        /**
         * isCheck holds the option the user has picked.
         */
        public boolean isCheck;
    }
}

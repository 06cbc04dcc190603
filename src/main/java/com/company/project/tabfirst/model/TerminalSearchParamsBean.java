/*
 * Holds the filter options for a terminal search: two flat option lists (bindState and type) and a
 * two-level list (standState) whose entries each carry their own child options. The outer class
 * only stores and returns these lists, and every field stays null until its setter runs.
 * StandStateBean is a non-static inner class, so Java code can only create one through an existing
 * TerminalSearchParamsBean instance (outer.new StandStateBean()).
 */
package com.company.project.tabfirst.model;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Description:信息录入 搜索筛选参数
 */

public class TerminalSearchParamsBean {

    private List<ParamsBean> bindState;
    private List<StandStateBean> standState;
    private List<ParamsBean> type;

    public List<ParamsBean> getBindState() {
        return bindState;
    }

    public List<StandStateBean> getStandState() {
        return standState;
    }

    public List<ParamsBean> getType() {
        return type;
    }

    public void setBindState(List<ParamsBean> bindState) {
        this.bindState = bindState;
    }

    public void setStandState(List<StandStateBean> standState) {
        this.standState = standState;
    }

    public void setType(List<ParamsBean> type) {
        this.type = type;
    }

    /**
     * One top-level stand-state option, with its code, display name and nested child options.
     */
    public class StandStateBean{

        private List<ParamsBean> children;
        private String code;
        private String name;
        public List<ParamsBean> getChildren() {
            return children;
        }
        public String getCode() {
            return code;
        }
        public String getName() {
            return name;
        }
        public void setChildren(List<ParamsBean> children) {
            this.children = children;
        }
        public void setCode(String code) {
            this.code = code;
        }
        public void setName(String name) {
            this.name = name;
        }
        /**
         * Returns the name alone, so any widget or log that turns the option into text shows just
         * its display name rather than the default class-and-hash form.
         */
        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}

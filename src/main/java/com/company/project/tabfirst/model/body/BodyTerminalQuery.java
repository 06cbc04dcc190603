/*
 * Holds the terminal query form's filters as a Serializable object, so it can pass through an
 * Intent before going out as JSON. Two JSON keys differ from their field names: providerUserId
 * goes out as userId, and standStateChild goes out as cashBackType. A field left null means no
 * filter.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Terminal query request body; it travels in an Intent, and id is the paging cursor.
 */
public class BodyTerminalQuery implements Serializable {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "searchType")
    public String searchType;
    /** The query form's filters; empty ones are left null. */
    @JSONField(name = "deviceNum")
    public String deviceNum;
    /** The provider (a partner) who holds the terminals now. */
    @JSONField(name = "userId")
    public String providerUserId;
    @JSONField(name = "bindState")
    public String bindState;
    @JSONField(name = "standState")
    public String standState;
    /** The kind of cash-back paid, under the paid state. */
    @JSONField(name = "cashBackType")
    public String standStateChild;
    /**
     * startTime and endTime hold yyyy-MM-dd text, as TerminalSearchActivity writes them.
     */
    @JSONField(name = "startTime")
    public String startTime;
    @JSONField(name = "endTime")
    public String endTime;
    /** "1" when the terminals of the partners below the agent are included too (包含下级终端). */
    @JSONField(name = "includeLower")
    public String includeLower;
}

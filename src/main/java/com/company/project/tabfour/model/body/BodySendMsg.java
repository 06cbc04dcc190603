/*
 * Carries a title and content string. The constructor sets both, and fastjson serializes them
 * under the keys "title" and "content".
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodySendMsg {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "content")
    public String content;

    public BodySendMsg(String title, String content) {
        this.title = title;
        this.content = content;
    }
}

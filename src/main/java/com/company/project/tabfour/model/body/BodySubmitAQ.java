package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Carries a problemStatement string and an array of picture path strings. fastjson writes the
 * array as a JSON array under "picturePaths".
 */
public class BodySubmitAQ {

    @JSONField(name = "problemStatement")
    public String problemStatement;
    @JSONField(name = "picturePaths")
    public String[] picturePaths;

    public BodySubmitAQ(String problemStatement, String[] picturePaths) {
        this.problemStatement = problemStatement;
        // Stores the caller's array reference itself, so later changes to that array show up when
        // this object is serialized.
        this.picturePaths = picturePaths;
    }
}

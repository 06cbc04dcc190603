/*
 * Serializable data holder for one union entry; fastjson's JSONField maps each public string field
 * to the JSON key of the same name, and the class has no behaviour of its own.
 */
package com.company.project.tabfirst.union.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UnionClass implements Serializable {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "smallGraph")
    public String smallGraph;
    @JSONField(name = "resourcesPath")
    public String resourcesPath;
    @JSONField(name = "studyMode")
    public String studyMode;
    @JSONField(name = "studyType")
    public String studyType;
    @JSONField(name = "resourcesType")
    public String resourcesType;
    @JSONField(name = "title")
    public String title;
}

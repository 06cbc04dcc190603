/*
 * Holds a provider's id, fullName and mobile as public strings.
 */
package com.company.project.tabfirst.model;

/**
 * 选择服务商实体类
 */
public class ChooseServiceProviderBean {

    public String id;
    public String fullName;
    public String mobile;
}

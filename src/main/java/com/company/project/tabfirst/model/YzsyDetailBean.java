package com.company.project.tabfirst.model;

public class YzsyDetailBean {

    // 状态码: 00-个人待处理 01-待提现 02-已打款 03-已取消 04-拒绝 05-审核中
    public String state;
    public String paymoney;
    public String curmonth;
}

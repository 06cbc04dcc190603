package com.company.project.tabfirst.model;

/**
 * Description:划拨记录——详情
 */

public class TransferRecordDetailBean {
}
